/*
 * Records each HistoryView call as a command and forwards it to all attached views, so that a view
 * attaching later can be brought up to date. Each override builds a command and passes it to the
 * command queue with beforeApply. It then delivers the call to every view in views, but only if
 * one is attached, and finishes with afterApply. The strategy class given to each command decides
 * whether the queue keeps it for replay. updateDates and changeEmailErrorStatus use
 * AddToEndStrategy, and the other commands use OneExecutionStateStrategy.
 */
package com.k.telecom.ui.authorized.historytab

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `HistoryView$$State` : MvpViewState<HistoryView>(), HistoryView {
    override fun showProgressView() {
        val command = ShowProgressViewCommand()
        // beforeApply runs before the view check so the command is queued even when no view is
        // attached. The early return then leaves it pending, and it is applied when a view
        // attaches.
        this.viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        this.views.forEach {
            it.showProgressView()
        }

        // afterApply lets the command's strategy act once the command has been delivered. For a
        // one-execution command, this drops it from the queue so it is not replayed on the next
        // attach.
        this.viewCommands.afterApply(command)
    }

    override fun errorLoading(e: Throwable, retry: () -> Unit) {
        // The retry lambda is held by the queued command, so it stays reachable until the command
        // leaves the queue.
        val command = ErrorLoadingCommand(e, retry)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        this.views.forEach {
            it.errorLoading(e, retry)
        }

        this.viewCommands.afterApply(command)
    }

    override fun completeLoading() {
        val command = CompleteLoadingCommand()
        this.viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        this.views.forEach {
            it.completeLoading()
        }

        this.viewCommands.afterApply(command)
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        this.viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        this.views.forEach {
            it.startLoading()
        }

        this.viewCommands.afterApply(command)
    }

    override fun updateDates(dates: String) {
        // With AddToEndStrategy every call is appended. For example, calls with "A", "B" and then
        // "C" are all replayed in order to a newly attached view, so "C" ends up displayed.
        val command = UpdateDatesCommand(dates)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        this.views.forEach {
            it.updateDates(dates)
        }

        this.viewCommands.afterApply(command)
    }

    override fun changeEmailErrorStatus(status: Boolean) {
        val command = ChangeEmailErrorStatusCommand(status)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        this.views.forEach {
            it.changeEmailErrorStatus(status)
        }

        this.viewCommands.afterApply(command)
    }

    override fun hideProgressView() {
        val command = HideProgressViewCommand()
        this.viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        this.views.forEach {
            it.hideProgressView()
        }

        this.viewCommands.afterApply(command)
    }

    override fun showMessage(text: String) {
        val command = ShowMessageCommand(text)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        this.views.forEach {
            it.showMessage(text)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * One-execution errors are shown once and then removed, so a view that reattaches does not
     * show the same error again.
     */
    inner class ErrorLoadingCommand(
        val throwable: Throwable,
        val retry: () -> Unit
    ) : ViewCommand<HistoryView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HistoryView) {
            view.errorLoading(throwable, retry)
        }
    }

    inner class CompleteLoadingCommand : ViewCommand<HistoryView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HistoryView) {
            view.completeLoading()
        }
    }

    inner class StartLoadingCommand : ViewCommand<HistoryView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HistoryView) {
            view.startLoading()
        }
    }

    inner class HideProgressViewCommand : ViewCommand<HistoryView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HistoryView) {
            view.hideProgressView()
        }
    }

    /**
     * Progress, loading and message commands share OneExecutionStateStrategy. A call made with no
     * view attached waits in the queue and fires once on the next attach.
     */
    inner class ShowProgressViewCommand : ViewCommand<HistoryView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HistoryView) {
            view.showProgressView()
        }
    }

    inner class ShowMessageCommand(
        val text: String
    ) : ViewCommand<HistoryView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HistoryView) {
            view.showMessage(text)
        }
    }

    /**
     * AddToEndStrategy keeps every status toggle, so a reattached view replays them in order and
     * ends on the last value.
     */
    inner class ChangeEmailErrorStatusCommand(
        val status: Boolean
    ) : ViewCommand<HistoryView>("changeEmailErrorStatus", AddToEndStrategy::class.java) {
        override fun apply(view: HistoryView) {
            view.changeEmailErrorStatus(status)
        }
    }

    inner class UpdateDatesCommand(
        val dates: String
    ) : ViewCommand<HistoryView>("updateDates", AddToEndStrategy::class.java) {
        override fun apply(view: HistoryView) {
            view.updateDates(dates)
        }
    }
}
