package com.k.telecom.control.dividers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.k.telecom.utils.extensions.toPx

/**
 * Leaves top and bottom (in dp) of empty space above and below every item.
 */
class VerticalSpaceItemDecoration(private val top: Int, private val bottom: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Adjacent items are split by bottom plus top. top 4 at density 2 gives 8 px.
        outRect.top = top.toPx()
        outRect.bottom = bottom.toPx()
    }
}
