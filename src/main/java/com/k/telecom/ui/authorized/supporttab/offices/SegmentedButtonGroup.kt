package com.k.telecom.ui.authorized.supporttab.offices

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children

/**
 * Row of segments given as its children in the layout: one is active at a time, and a tap on
 * another reports its position (0 for the first) to the listener.
 */
class SegmentedButtonGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var listener: ((Int) -> Unit)? = null

    var position = 0
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Click listeners are set once after inflation. Children added later get none and cannot
        // change position.
        children.forEachIndexed { index, child -> child.setOnClickListener { select(index) } }
        // The first segment is active at start, and the listener is not called for it.
        activate()
    }

    fun setOnPositionChangedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    private fun select(index: Int) {
        // Tapping the active segment reports nothing.
        if (index == position) return
        position = index
        activate()
        // The listener runs after position and activation are updated, so it reads the new
        // position.
        listener?.invoke(index)
    }

    private fun activate() {
        children.forEachIndexed { index, child -> child.isActivated = index == position }
    }
}
