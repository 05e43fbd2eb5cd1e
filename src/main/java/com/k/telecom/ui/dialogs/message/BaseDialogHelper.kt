/*
 * Builds AlertDialogs from a helper whose subclasses supply the builder and the content view.
 * create applies cancelability, a dismiss callback and an optional transparent window. The Context
 * extensions configure a MessageDialogHelper through a receiver lambda, then create and show it.
 */
package com.k.telecom.ui.dialogs.message

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.k.telecom.R
import com.k.telecom.network.data.UNAUTHORIZED
import com.k.telecom.utils.extensions.localise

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
                // The property is read at dismiss time, not when create runs, so later
                // reassignments still count; it fires on every dismiss, not only on cancel.
                onCancelListener()
            }.create()
        if(isBackGroundTransparent){
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return dialog!!
    }

}

/**
 * Because also runs func before create, settings made in func are in effect when the dialog is
 * built.
 */
fun Context.createMessageDialog(func: MessageDialogHelper.() -> Unit): AlertDialog = MessageDialogHelper(this).also(func).create()

fun Context.showLogoutDialog(t: UNAUTHORIZED, block: () -> Unit) {
    createMessageDialog {
        // Back and outside touches cannot close it, so only the button dismisses it.
        cancelable = false
        dataSource(t)

        btnLightOrangeClickListener {
            block()
        }

    }.show()
}

fun Context.showSuccessDialog(
    title: String,
    description: String = "",
    cancelable: Boolean = true,
    onConfirm: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null
) {

    createMessageDialog {
        this.cancelable = cancelable
        dataSource(
            WebMessage.Data(
                WebMessage.MessageType.SUCCESS,
                title,
                description,
                "",
                lightOrangeButtonText = localise(R.string.ok)
            )
        )
        btnLightOrangeClickListener {
            // The dismiss that follows OK is not a cancel, so onCancel does not run as well.
            onCancelListener = { }
            onConfirm?.invoke()
        }

        // When not cancelable, onCancelListener keeps its default no-op.
        if (cancelable)
            onCancelListener = {
                onCancel?.invoke()
            }

    }.show()

}
