package com.k.telecom.control.mywin.offers

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.k.telecom.R
import com.k.telecom.control.mywin.offers.pausableprogress.PausableProgressBar
import com.k.telecom.utils.extensions.toPx
import timber.log.Timber

/**
 * Row of one PausableProgressBar per slide. Only the current slide's bar runs; when it fills up
 * (or is skipped) the listener is told to move on, and the host starts the next bar with
 * startStories once that slide is shown.
 */
class SlidesProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface StoriesListener {
        fun onNext()
        fun onPrev()
        fun onComplete()
    }

    private val bars = mutableListOf<PausableProgressBar>()
    private var listener: StoriesListener? = null
    /**
     * Index of the running bar. It is -1 until startStories, so pause, resume, skip and reverse do
     * nothing before then.
     */
    private var current = -1
    private var position = -1

    init {
        orientation = HORIZONTAL
    }

    /**
     * Builds count empty bars; position is the offer's page, kept for the log only.
     */
    fun setStoriesCountDebug(count: Int, position: Int) {
        this.position = position
        // The old bars are paused before they are dropped.
        abandon()
        removeAllViews()
        bars.clear()
        current = -1
        for (index in 0 until count) {
            val bar = PausableProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
                isIndeterminate = false
                progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.wm_white))
                progressBackgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.wm_cool_grey_two))
                layoutParams = LayoutParams(0, 2.toPx(), 1f).apply { setMargins(2.toPx(), 0, 2.toPx(), 0) }
                callback = object : PausableProgressBar.Callback {
                    override fun onStartProgress() {}

                    override fun onFinishProgress() {
                        // A finish from any other bar is ignored, so only the running slide moves
                        // on.
                        if (index == current) finished()
                    }
                }
            }
            bars.add(bar)
            addView(bar)
        }
    }

    /**
     * Durations in milliseconds, one per bar; a bar counts one step per millisecond.
     */
    fun setAllStoryDuration(durations: List<Long>) {
        // A list shorter than the bars leaves the rest with their present max, and extra entries
        // are ignored. 5000 gives a five-second bar of 5000 steps.
        bars.forEachIndexed { index, bar ->
            durations.getOrNull(index)?.let { bar.max = it.toInt() }
        }
    }

    fun setStoriesListener(listener: StoriesListener) {
        this.listener = listener
    }

    /**
     * Shows the bars before from as full and those after it as empty, then runs bar from.
     */
    fun startStories(from: Int) {
        // An index out of range is ignored, including any call before setStoriesCountDebug or with
        // zero bars.
        if (from !in bars.indices) return
        Timber.d("offer $position: slide $from of ${bars.size}")
        // Set before the bar starts, so its finish callback matches current.
        current = from
        bars.forEachIndexed { index, bar ->
            when {
                index < from -> bar.setMax()
                index > from -> bar.setMin()
            }
        }
        // The bar is emptied even if it ran before, so a repeated slide starts from zero.
        bars[from].setMin()
        bars[from].startProgress()
    }

    fun pause() {
        bars.getOrNull(current)?.pauseProgress()
    }

    fun resume() {
        bars.getOrNull(current)?.resumeProgress()
    }

    /**
     * Fills the current bar at once, which moves on like a finished slide.
     */
    fun skip() {
        bars.getOrNull(current)?.setMax(true)
    }

    /**
     * Empties the current bar and asks the listener for the previous slide.
     */
    fun reverse() {
        val bar = bars.getOrNull(current) ?: return
        bar.setMin()
        listener?.onPrev()
    }

    /**
     * Stops every bar, keeping what they show.
     */
    fun abandon() {
        bars.forEach { it.pauseProgress() }
    }

    private fun finished() {
        // On the last bar (current 2 of 3 bars) the listener hears onComplete instead of onNext.
        if (current >= bars.size - 1) listener?.onComplete() else listener?.onNext()
    }
}
