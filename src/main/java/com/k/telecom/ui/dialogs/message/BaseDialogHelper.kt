package com.k.telecom.ui.dialogs.message

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AlertDialog

abstract class BaseDialogHelper {

    abstract val builder: AlertDialog.Builder
    open var dialog: AlertDialog? = null

    abstract val dialogView: View

    var onCancelListener: () -> Unit = {}

    open var cancelable = true
    open var isBackGroundTransparent = true
    open var dismissOnClick = true


    open fun create():AlertDialog{
        dialog = builder
            .setCancelable(cancelable)
            .setOnDismissListener {
                // Runs on every dismiss, not just cancel, so it also fires after a button click
                // when dismissOnClick closes the dialog.
                onCancelListener()
            }.create()
        if(isBackGroundTransparent){
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Non-null here because dialog was assigned from create() just above; subclasses
        // overriding dialog must keep that.
        return dialog!!
    }

}
