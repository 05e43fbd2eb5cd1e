package com.k.telecom.ui.authorized.mywintab.offers

import androidx.viewpager.widget.ViewPager

/**
 * Tells a drag that settled back on the page it started from, without a page change, apart from
 * a real page change.
 */
abstract class PageChangeListener : ViewPager.OnPageChangeListener {

    private var isPageSelected = false

    abstract fun onPageScrollCanceled()

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            // Each new drag clears the flag, so a selection from an earlier gesture does not
            // count.
            ViewPager.SCROLL_STATE_DRAGGING -> isPageSelected = false
            // Dragging from page 2 and letting it snap back to page 2 reaches idle with no
            // selection, which calls onPageScrollCanceled.
            ViewPager.SCROLL_STATE_IDLE -> if (!isPageSelected) onPageScrollCanceled()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        isPageSelected = true
    }
}
