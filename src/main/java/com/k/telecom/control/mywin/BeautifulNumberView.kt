package com.k.telecom.control.mywin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.k.telecom.R

/**
 * Card on the main tab that leads to the choice of a beautiful number; the host handles the click.
 */
class BeautifulNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout's root is attached to this frame at once, so its children exist as soon as the
     * view is built.
     */
    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.beautiful_number_view, this, true)
    }
}
