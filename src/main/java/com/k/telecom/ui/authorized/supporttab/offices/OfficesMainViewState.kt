/*
 * Moxy view state for OfficesMainView that wraps each BaseView call in a command, queues it and
 * forwards it to every attached view. All six commands use OneExecutionStateStrategy, so none is
 * kept for replay once it has run. A call made with no view attached waits in the queue and is
 * delivered when a view attaches. The inner command classes store the arguments needed to repeat
 * the call at that time.
 */
package com.k.telecom.ui.authorized.supporttab.offices

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `OfficesMainView$$State` : MvpViewState<OfficesMainView>(), OfficesMainView {

    override fun completeLoading() {
        val command = CompleteLoadingCommand()
        // Queued first so the call is not lost when the check below finds no view.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, leaving the command queued for the next attached view.
        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.completeLoading()
        }

        // Drops the command from the queue, since every attached view has now run it.
        viewCommands.afterApply(command)
    }

    /**
     * The throwable and retry lambda stay referenced by the queued command until it is delivered
     * and removed.
     */
    override fun errorLoading(throwable: Throwable, retry: () -> Unit) {
        val command = ErrorLoadingCommand(throwable, retry)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.errorLoading(throwable, retry)
        }

        viewCommands.afterApply(command)
    }

    override fun hideProgressView() {
        val command = HideProgressViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.hideProgressView()
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(text: String) {
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showMessage(text)
        }

        viewCommands.afterApply(command)
    }

    override fun showProgressView() {
        val command = ShowProgressViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showProgressView()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A startLoading queued while detached is replayed before any later completeLoading, because
     * one-execution commands are appended and so keep call order.
     */
    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.startLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Tag and strategy passed to ViewCommand; the strategy class controls how this command is
     * queued and removed.
     */
    inner class CompleteLoadingCommand : ViewCommand<OfficesMainView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(v: OfficesMainView) {
            v.completeLoading()
        }
    }

    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: () -> Unit) : ViewCommand<OfficesMainView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(v: OfficesMainView) {
            v.errorLoading(throwable, retry)
        }
    }

    inner class HideProgressViewCommand : ViewCommand<OfficesMainView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(v: OfficesMainView) {
            v.hideProgressView()
        }
    }

    inner class ShowMessageCommand(val text: String) : ViewCommand<OfficesMainView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(v: OfficesMainView) {
            v.showMessage(text)
        }
    }

    inner class ShowProgressViewCommand : ViewCommand<OfficesMainView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(v: OfficesMainView) {
            v.showProgressView()
        }
    }

    inner class StartLoadingCommand : ViewCommand<OfficesMainView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(v: OfficesMainView) {
            v.startLoading()
        }
    }
}
