/*
 * Asks the user to confirm leaving: Cancel only closes the dialog, while OK first notifies the
 * listener given to setListener and then closes it. The listener is a plain field, so if it is
 * null, OK just dismisses.
 */
package com.k.telecom.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.textview.MaterialTextView
import com.k.telecom.R
import com.k.telecom.utils.extensions.clicker

class ExitDialog : DialogFragment() {

    private var listener: ExitDialogListener? = null

    fun setListener(listener: ExitDialogListener?) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_exit_confirm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The buttons are found with requireView, which only works once the view from onCreateView
        // exists, so this lookup belongs here.
        requireView().findViewById<MaterialTextView>(R.id.tvCancel).clicker { dismiss() }

        requireView().findViewById<MaterialTextView>(R.id.tvOk).clicker {
            // The listener is called before dismiss, so it runs while the dialog is still showing.
            listener?.onExitPressed()
            dismiss()
        }
    }

    interface ExitDialogListener {
        fun onExitPressed()
    }

}
