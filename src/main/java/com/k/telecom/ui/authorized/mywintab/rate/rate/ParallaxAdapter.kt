/*
 * Tells the overscroll decorator when the NestedScrollView is at its top or its bottom, meaning it
 * cannot scroll further up (-1) or further down (1).
 */
package com.k.telecom.ui.authorized.mywintab.rate.rate

import android.view.View
import androidx.core.widget.NestedScrollView
import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter

class ParallaxAdapter(@JvmField val view: NestedScrollView) : IOverScrollDecoratorAdapter {
    override fun getView(): View? = view

    override fun isInAbsoluteStart(): Boolean = !view.canScrollVertically(-1)

    override fun isInAbsoluteEnd(): Boolean = !view.canScrollVertically(1)
}
