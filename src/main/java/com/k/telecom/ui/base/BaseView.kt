/*
 * Contract between presenters and fragments for messages, inline loading states and a blocking
 * progress overlay. Every command uses OneExecutionStateStrategy, so each is delivered once and
 * not replayed when a view reattaches.
 */
package com.k.telecom.ui.base

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface BaseView : MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(text: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun completeLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun errorLoading(throwable: Throwable, retry: () -> Unit = NO_RETRY)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProgressView()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideProgressView()

    companion object {
        /** The retry given when a caller names none: the fragment then retries with its onRetry. */
        val NO_RETRY: () -> Unit = {}
    }
}
