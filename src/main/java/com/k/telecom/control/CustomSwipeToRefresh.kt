/*
 * A SwipeRefreshLayout that stops intercepting a gesture once the finger has moved sideways beyond
 * the system touch slop since ACTION_DOWN, so horizontally scrolling children keep the touch;
 * otherwise interception is left to the parent.
 */
package com.k.telecom.control

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

class CustomSwipeToRefresh @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwipeRefreshLayout(context, attrs) {
	private var mTouchSlop = 0
	private var mPrevX = 0f
	override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
		when (event.action) {
			MotionEvent.ACTION_DOWN -> {
				// The obtained copy is only read for its x and never recycled.
				val e = MotionEvent.obtain(event)
				mPrevX = e.x
			}
			MotionEvent.ACTION_MOVE -> {
				val eventX = event.x
				val xDiff = abs(eventX - mPrevX)
				// Example: with a slop of 8 and a 12-pixel sideways move, this returns false.
				if (xDiff > mTouchSlop) return false
			}
		}
		return super.onInterceptTouchEvent(event)
	}

	init {
		val vc = ViewConfiguration.get(context)
		mTouchSlop = vc.scaledTouchSlop
	}
}
