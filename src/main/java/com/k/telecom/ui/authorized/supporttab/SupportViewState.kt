/*
 * Moxy view state for the support tab: every SupportView call is wrapped in a command, handed to
 * the command queue, then sent to each attached view. The strategy in each command decides what
 * the queue keeps. OneExecutionStateStrategy commands run once, either now or on the next attach
 * if no view is there. AddToEndSingleStrategy keeps only the latest initView and replays it
 * whenever a view attaches.
 */
package com.k.telecom.ui.authorized.supporttab

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state of the support tab: initView is kept and replayed to a reattached view.
 */
class `SupportView$$State` : MvpViewState<SupportView>(), SupportView {
    /**
     * Holds the retry callback too, so a failure raised while no view is attached can still be
     * retried once a view comes back.
     */
    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: () -> Unit) :
        ViewCommand<SupportView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportView) {
            view.errorLoading(throwable, retry)
        }
    }

    inner class CompleteLoadingCommand :
        ViewCommand<SupportView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportView) {
            view.completeLoading()
        }
    }

    inner class StartLoadingCommand :
        ViewCommand<SupportView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportView) {
            view.startLoading()
        }
    }

    inner class HideProgressViewCommand :
        ViewCommand<SupportView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportView) {
            view.hideProgressView()
        }
    }

    inner class ShowProgressViewCommand :
        ViewCommand<SupportView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportView) {
            view.showProgressView()
        }
    }

    inner class ShowMessageCommand(val text: String) :
        ViewCommand<SupportView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportView) {
            view.showMessage(text)
        }
    }

    /**
     * The only command kept after it has run; a new initView replaces the old one in the queue
     * instead of stacking.
     */
    inner class InitViewCommand(val asMode: Boolean) :
        ViewCommand<SupportView>("initView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SupportView) {
            view.initView(asMode)
        }
    }

    /**
     * Each override below follows the same steps. beforeApply lets the strategy add or replace the
     * command, and hasNotView stops here when nothing is attached, leaving the command queued for
     * the next attach. afterApply then lets one-shot commands drop themselves after delivery.
     */
    override fun errorLoading(throwable: Throwable, retry: () -> Unit) {
        val command = ErrorLoadingCommand(throwable, retry)
        // Must come before the view check, or a call made with no view would be lost.
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.errorLoading(throwable, retry) }

        // For OneExecutionStateStrategy this removes the command, so a later attach does not show
        // the error a second time.
        mViewCommands.afterApply(command)
    }

    override fun completeLoading() {
        val command = CompleteLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.completeLoading() }

        mViewCommands.afterApply(command)
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.startLoading() }

        mViewCommands.afterApply(command)
    }

    override fun hideProgressView() {
        val command = HideProgressViewCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.hideProgressView() }

        mViewCommands.afterApply(command)
    }

    override fun showProgressView() {
        val command = ShowProgressViewCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showProgressView() }

        mViewCommands.afterApply(command)
    }

    override fun showMessage(text: String) {
        val command = ShowMessageCommand(text)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showMessage(text) }

        mViewCommands.afterApply(command)
    }

    override fun initView(asMode: Boolean) {
        val command = InitViewCommand(asMode)
        mViewCommands.beforeApply(command)

        // Example: initView(true) sent while detached waits in the queue; after a rotation the new
        // view gets initView(true) as well, since afterApply keeps this command.
        if (hasNotView()) {
            return
        }

        mViews.forEach { it.initView(asMode) }

        mViewCommands.afterApply(command)
    }
}
