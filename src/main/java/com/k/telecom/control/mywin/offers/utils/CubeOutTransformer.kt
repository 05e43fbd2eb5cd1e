package com.k.telecom.control.mywin.offers.utils

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Turns the pages like the outer faces of a cube: each page hinges on the edge it shares with its
 * neighbour and rotates up to 90 degrees as it leaves.
 */
class CubeOutTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // A page leaving to the left hinges on its right edge, and one coming from the right
        // hinges on its left edge.
        page.pivotX = if (position < 0f) page.width.toFloat() else 0f
        page.pivotY = page.height * 0.5f
        // position -1 gives -90 degrees, 0 gives none, 1 gives 90.
        page.rotationY = 90f * position
    }
}
