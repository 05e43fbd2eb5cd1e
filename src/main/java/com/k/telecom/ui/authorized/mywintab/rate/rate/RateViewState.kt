/*
 * Keeps the rate screen's view commands so that calls the presenter makes while no view is
 * attached are not lost. Each RateView method wraps its arguments in a command and records it in
 * mViewCommands. It then sends the call to every attached view and lets the command's strategy
 * decide whether it stays queued. The six loading and message methods use
 * OneExecutionStateStrategy, so each runs once. initView uses AddToEndStrategy, so it is replayed
 * to any view that attaches later.
 */
package com.k.telecom.ui.authorized.mywintab.rate.rate

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.k.telecom.data.Rate

open class `RateView$$State`: MvpViewState<RateView>(), RateView {

    override fun errorLoading(throwable: Throwable, retry: () -> Unit) {
        val command = ErrorLoadingCommand(throwable, retry)
        // Recording comes before the hasNotView check, so a call made with no view attached is
        // still queued and is delivered when a view attaches.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays in the queue until a view can
        // receive it.
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.errorLoading(throwable, retry)
        }

        // With OneExecutionStateStrategy, afterApply drops the command once it has been delivered,
        // so an error is not shown again after the view reattaches.
        mViewCommands.afterApply(command)
    }

    override fun completeLoading() {
        val command = CompleteLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.completeLoading()
        }

        mViewCommands.afterApply(command)
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.startLoading()
        }

        mViewCommands.afterApply(command)
    }

    override fun hideProgressView() {
        val command = HideProgressViewCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideProgressView()
        }

        mViewCommands.afterApply(command)
    }

    override fun showProgressView() {
        val command = ShowProgressViewCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showProgressView()
        }

        mViewCommands.afterApply(command)
    }

    override fun showMessage(text: String) {
        val command = ShowMessageCommand(text)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showMessage(text)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command holds the retry lambda, so a delivery that happens later can still start the
     * retry.
     */
    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: () -> Unit) : ViewCommand<RateView>(
            "errorLoading",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: RateView) {
            view.errorLoading(throwable, retry)
        }
    }

    inner class CompleteLoadingCommand : ViewCommand<RateView>(
            "completeLoading",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: RateView) {
            view.completeLoading()
        }
    }

    inner class StartLoadingCommand : ViewCommand<RateView>(
            "startLoading",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: RateView) {
            view.startLoading()
        }
    }

    inner class HideProgressViewCommand : ViewCommand<RateView>(
            "hideProgressView",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: RateView) {
            view.hideProgressView()
        }
    }

    inner class ShowProgressViewCommand : ViewCommand<RateView>(
            "showProgressView",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: RateView) {
            view.showProgressView()
        }
    }

    inner class ShowMessageCommand(val text: String) : ViewCommand<RateView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: RateView) {
            view.showMessage(text)
        }
    }

    /**
     * Unlike the loading calls, this command is never removed after delivery.
     */
    override fun initView(rate: Rate) {
        val command = InitViewCommand(rate)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initView(rate)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy adds a command on every call and never removes it, so two initView calls
     * give two queued commands, replayed in order to each newly attached view.
     */
    inner class InitViewCommand(val rate: Rate) : ViewCommand<RateView>(
            "initView",
            AddToEndStrategy::class.java
    ) {

        override fun apply(view: RateView) {
            view.initView(rate)
        }
    }
}
