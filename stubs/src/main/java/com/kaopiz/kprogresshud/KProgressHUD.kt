// Stand-in for the KProgressHUD progress dialog (com.kaopiz.kprogresshud), written from this app's callers.
package com.kaopiz.kprogresshud

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

/** A modal dialog that shows a custom progress view over a dimmed screen. */
class KProgressHUD private constructor(private val context: Context) {
    private var customView: View? = null
    private var backgroundColor = Color.TRANSPARENT
    private var cancellable = false
    private var dimAmount = 0f
    private var dialog: Dialog? = null

    fun setCustomView(view: View) = apply { customView = view }

    fun setBackgroundColor(color: Int) = apply { backgroundColor = color }

    fun setCancellable(isCancellable: Boolean) = apply { cancellable = isCancellable }

    fun setDimAmount(dimAmount: Float) = apply { this.dimAmount = dimAmount }

    val isShowing: Boolean
        get() = dialog?.isShowing == true

    fun show() = apply {
        if (isShowing) return@apply
        // Without setCustomView the dialog shows an empty frame in the background colour, while
        // the library shows its spinning indicator by default.
        val content = FrameLayout(context).apply {
            setBackgroundColor(backgroundColor)
            customView?.let { view ->
                (view.parent as? ViewGroup)?.removeView(view)
                addView(view)
            }
        }
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(content)
            setCancelable(cancellable)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                attributes = attributes.also { it.dimAmount = dimAmount }
            }
            show()
        }
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }

    companion object {
        @JvmStatic
        fun create(context: Context) = KProgressHUD(context)
    }
}
