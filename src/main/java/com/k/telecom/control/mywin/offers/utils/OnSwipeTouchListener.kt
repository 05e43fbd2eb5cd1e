package com.k.telecom.control.mywin.offers.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Touch listener that turns the raw events into a tap, a long press or a downward swipe on the view
 * it is set on. Subclasses override the callbacks they need; onTouchView sees every event.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    companion object {
        /**
         * Distance in pixels, speed in pixels per second. A fling 150 px down at 200 px/s counts.
         */
        private const val SWIPE_DISTANCE = 100
        private const val SWIPE_VELOCITY = 100
    }

    private var touchedView: View? = null

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming every down keeps the rest of the gesture coming to this listener.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // touchedView is the view of the latest event, set in onTouchView.
            touchedView?.let { onClick(it) }
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            onLongClick()
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // The down event may be missing, and then no swipe can be measured.
            if (e1 == null) return false
            val dx = e2.x - e1.x
            val dy = e2.y - e1.y
            // Only a mostly vertical move down, long and fast enough, counts as a swipe.
            if (dy > SWIPE_DISTANCE && abs(dy) > abs(dx) && abs(velocityY) > SWIPE_VELOCITY) {
                onSwipeBottom()
                return true
            }
            return false
        }
    })

    override fun onTouch(view: View, event: MotionEvent): Boolean = onTouchView(view, event)

    open fun onTouchView(view: View, event: MotionEvent): Boolean {
        // Set before the detector runs, since its callbacks need the view. An override that skips
        // super loses tap, long press and swipe.
        touchedView = view
        return gestureDetector.onTouchEvent(event)
    }

    open fun onClick(view: View) {}

    open fun onLongClick() {}

    open fun onSwipeBottom() {}
}
