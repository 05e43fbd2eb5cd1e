/*
 * Base for full dialogs that apply Theme_Dialog in onCreate and inflate the subclass's layout as
 * their view.
 */
package com.k.telecom.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.k.telecom.R
import timber.log.Timber

/**
 * Base dialog that inflates [layoutId] and shows itself allowing state loss.
 */
abstract class BaseDialogFragment : DialogFragment() {
    @get: LayoutRes
    abstract val layoutId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId, container, false)
    }

    override fun show(fm: FragmentManager, tag: String?) {
        try {
            val ft = fm.beginTransaction()
            // Returning early when already added keeps repeated show calls from adding the dialog
            // twice.
            if (this.isAdded) return
            ft.add(this, tag)
            // The commit goes through even after the host has saved its state, where a plain
            // commit would throw. Any failure is logged under the tag instead of crashing.
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            Timber.e(e, tag)
        }
    }
}
