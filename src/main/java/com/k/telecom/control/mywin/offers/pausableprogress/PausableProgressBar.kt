package com.k.telecom.control.mywin.offers.pausableprogress

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PausableProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    private var disposable: Disposable? = null

    interface Callback {
        fun onStartProgress()
        fun onFinishProgress()
    }

    var callback: Callback? = null

    /**
     * Stops the running progress, keeping the current value
     */
    fun pauseProgress() {
        this.disposable?.dispose()
    }

    /**
     * Continues the progress from the current value up to max
     */
    fun resumeProgress() {
        // Takes exactly the remaining steps; from progress 3000 of 5000 it runs 2000 more.
        startProgress((max - progress).toLong())
    }

    fun setMax(isNeedCallBack:Boolean=false) {
        this.disposable?.dispose()
        this.progress = this.max
        if (isNeedCallBack){
            callback?.onFinishProgress()
        }
    }

    fun setMin(isNeedCallBack:Boolean=false) {
        this.disposable?.dispose()
        this.progress = 0
        if (isNeedCallBack){
            callback?.onFinishProgress()
        }

    }

    /**
     * Call when progress start and finish,
     * it's will be use to alert listener start and finish events
     */
    override fun setProgress(progress: Int) {
        // Start fires only on the step from 0 to 1, so resuming from a nonzero value never repeats
        // it.
        if (this.progress == 0 && progress == 1) {
            callback?.onStartProgress()
        }
        // Finish fires only on the step from max-1 to max, so jumping straight to max (as setMax
        // does) skips it unless requested.
        if (this.progress == this.max - 1 && progress == this.max) {
            callback?.onFinishProgress()
        }
        super.setProgress(progress)
    }

    /**
     * Start the progress with storyTime as parameter
     * @param storyTime: time in millisecond (ms)
     */
    fun startProgress(storyTime: Long = max.toLong()) {
        // Drops any running timer so two streams never add to progress at once.
        this.disposable?.dispose()
        // One tick per millisecond adds 1 to progress, so storyTime counts both milliseconds and
        // steps; with max 5000 a full run takes about 5 seconds.
        this.disposable = Observable
            .interval(1, TimeUnit.MILLISECONDS)
            .take(storyTime)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { this.progress += 1 }
            .subscribe()
    }
}
