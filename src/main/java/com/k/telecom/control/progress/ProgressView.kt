/*
 * Overlay that shows a spinner while loading, or an error panel built from a network exception's
 * title, description and image. The panel has two buttons, one running the retry callback and one
 * opening system settings. Callers switch states with startLoading, errorLoading and
 * completeLoading, and completeLoading hides the whole view.
 */
package com.k.telecom.control.progress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.k.telecom.R
import com.k.telecom.network.data.BaseNetException
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.localise
import com.k.telecom.utils.extensions.makeGone
import com.k.telecom.utils.extensions.makeVisible
import com.k.telecom.utils.extensions.openSystemSettings
import com.k.telecom.utils.extensions.setImage
import kotlinx.android.synthetic.main.progress_view.view.*

class ProgressView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    init {
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.progress_view, this, true)

        invalidateUI()
    }

    private fun invalidateUI() {
        // The lambda reads retry when clicked, so it uses the current callback, and a null retry
        // makes the click do nothing.
        btnOrange.clicker {
            retry?.invoke()
        }

        btnLightOrange.clicker {
            context.openSystemSettings()
        }
    }

    var retry: (() -> Unit)? = null
        set(value) {
            field = value
            invalidateUI()
        }

    fun completeLoading() {
        makeGone()
    }

    fun errorLoading(t: BaseNetException) {
        tvTitle.text = t.message
        // An empty description hides its text view so no blank gap remains, but the text is
        // assigned either way.
        if (t.description.isEmpty())
            tvDescription.makeGone()
        else
            tvDescription.makeVisible()
        tvDescription.text = t.description
        progressBar.makeGone()

        llError.makeVisible()
        btnOrange.text = localise(R.string.retry)
        btnLightOrange.text = localise(R.string.to_settings)
        ivErrorImage.setImage(t.image)
    }

    // Reverses both completeLoading and errorLoading by showing the view and spinner and hiding
    // the error panel.
    fun startLoading() {
        makeVisible()
        progressBar.makeVisible()
        llError.makeGone()
    }
}
