package com.k.telecom.control.mywin.offers

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * ViewPager that does not intercept touches while fake dragging and swallows
 * the IllegalArgumentException that can be thrown while intercepting touch events.
 */
class FixedViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * Returning false while fake dragging keeps the pager from taking over a drag driven in code.
     * An IllegalArgumentException from the base class is caught and treated as not intercepting.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isFakeDragging) false else try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
