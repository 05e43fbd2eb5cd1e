/*
 * Fills a single inflated message-dialog layout from either a WebMessage.Data or a Throwable, and
 * wires click handlers on its two buttons and close icon. Both dataSource overloads set the image,
 * the close icon's visibility from cancelable, the button labels, the title and the description,
 * then install listeners. Text fields left empty are hidden with GONE so they take no space. The
 * click helper shares dismissOnClick and dialog with the base class, so a click can close the
 * dialog after running its action.
 */
package com.k.telecom.ui.dialogs.message

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.google.android.material.button.MaterialButton
import com.k.telecom.R
import com.k.telecom.network.data.BaseNetException
import com.k.telecom.network.data.NO_NETWORK
import com.k.telecom.network.data.REFRESHED_WITH_SETTINGS
import com.k.telecom.utils.extensions.localise
import com.k.telecom.utils.extensions.openSystemSettings
import com.k.telecom.utils.extensions.setImage

class MessageDialogHelper(val context: Context) : BaseDialogHelper() {
    override val dialogView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.dialog_message, null)
    }

    /**
     * The builder is built when the object is constructed and reads dialogView, so the lazy layout
     * inflation happens right away, not on first show.
     */
    override val builder: AlertDialog.Builder = AlertDialog.Builder(context).setView(dialogView)
    /**
     * These view lookups run once, on first access, against the already inflated dialogView.
     */
    private val ivClose: ImageView by lazy { dialogView.findViewById<ImageView>(R.id.ivClose) }
    private val ivErrorImage: ImageView by lazy { dialogView.findViewById<ImageView>(R.id.ivErrorImage) }

    private val tvTitle: TextView by lazy {
        dialogView.findViewById<TextView>(R.id.tvTitle)
    }
    private val tvDescription: TextView by lazy {
        dialogView.findViewById<TextView>(R.id.tvDescription)
    }
    private val btnOrange: MaterialButton by lazy {
        dialogView.findViewById<MaterialButton>(R.id.btnOrange)
    }
    private val btnLightOrange: MaterialButton by lazy {
        dialogView.findViewById<MaterialButton>(R.id.btnLightOrange)
    }

    /**
     * Each call replaces the view's earlier listener. On a click the optional action runs first,
     * then the dialog is dismissed only if dismissOnClick is set.
     */
    private fun setClickListenerForView(view: View, action: (() -> Unit)?) {
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                action?.also {
                    it()
                }
                if (dismissOnClick) {
                    dialog?.dismiss()
                }
            }
        })
    }

    fun btnLightOrangeClickListener(action: (() -> Unit)? = null) {
        setClickListenerForView(btnLightOrange, action)
    }

    fun btnOrangeClickListener(action: (() -> Unit)? = null) {
        setClickListenerForView(btnOrange, action)
    }

    fun ivCloseClickListener(action: (() -> Unit)? = null) {
        setClickListenerForView(ivClose, action)
    }

    fun dataSource(data: WebMessage.Data) {
        ivErrorImage.setImage(data.image)
        // INVISIBLE rather than GONE keeps the icon's space in the layout when the dialog cannot
        // be cancelled.
        ivClose.visibility = if (cancelable) View.VISIBLE else View.INVISIBLE
        btnOrange.apply {
            // An empty label hides the button, for example orangeButtonText "" makes btnOrange
            // GONE.
            visibility = if (data.orangeButtonText.isEmpty()) View.GONE else View.VISIBLE
            text = data.orangeButtonText
        }
        btnLightOrange.apply {
            visibility = if (data.lightOrangeButtonText.isEmpty()) View.GONE else View.VISIBLE
            text = data.lightOrangeButtonText
        }

        tvTitle.apply {
            visibility = if (data.message.isEmpty()) View.GONE else View.VISIBLE
            text = data.message
        }
        tvDescription.apply {
            visibility = if (data.description.isEmpty()) View.GONE else View.VISIBLE
            text = data.description
        }

        // For SUCCESS the image chosen from data.image is overwritten with the success drawable.
        // The light-orange button gets a listener with no action, so a tap only applies the
        // dismiss rule.
        when (data.type) {
            WebMessage.MessageType.SUCCESS -> {
                btnLightOrangeClickListener {

                }
                ivErrorImage.setImage(R.drawable.ic_success_dialog)
            }
            else -> {}
        }

        // The close icon's listener runs no action, so a tap on it only dismisses when
        // dismissOnClick is set.
        ivCloseClickListener {

        }
    }

    fun dataSource(throwable: Throwable) {
        when (throwable) {
            is BaseNetException -> {
                ivErrorImage.setImage(throwable.image)
                ivClose.visibility = if (cancelable) View.VISIBLE else View.INVISIBLE
                btnOrange.apply {
                    // These exception fields may be null, so isNullOrEmpty decides visibility,
                    // while description uses isEmpty.
                    visibility =
                            if (throwable.orangeText.isNullOrEmpty()) View.GONE else View.VISIBLE
                    text = throwable.orangeText
                }
                btnLightOrange.apply {
                    visibility =
                            if (throwable.lightOrangeText.isNullOrEmpty()) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                    text = throwable.lightOrangeText
                }
                tvTitle.apply {
                    visibility = if (throwable.message.isNullOrEmpty()) View.GONE else View.VISIBLE
                    text = throwable.message
                }
                tvDescription.apply {
                    visibility =
                            if (throwable.description.isEmpty()) View.GONE else View.VISIBLE
                    text = throwable.description
                }
                // Only these two exception types route the light-orange button to system settings.
                // For other types this call leaves the button's earlier listener in place.
                if (throwable is REFRESHED_WITH_SETTINGS || throwable is NO_NETWORK) {
                    btnLightOrangeClickListener {
                        context.openSystemSettings()
                    }
                }
            }
            else -> {
                // A Throwable that is not a BaseNetException gets fixed localised texts and the
                // unknown-error image. The light-orange button is hidden.
                ivErrorImage.setImage(R.drawable.ic_unknown_error)
                ivClose.visibility = if (cancelable) View.VISIBLE else View.INVISIBLE
                btnOrange.text = localise(R.string.ok)
                btnLightOrange.visibility = View.GONE
                tvTitle.text = localise(R.string.error_unknown_title)
                tvDescription.text = localise(R.string.error_try_later)
            }
        }
        ivCloseClickListener {

        }
    }
}
