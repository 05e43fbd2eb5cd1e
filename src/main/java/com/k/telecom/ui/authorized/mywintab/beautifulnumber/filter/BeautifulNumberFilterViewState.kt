/*
 * Stands between BeautifulNumberFilterPresenter and its views. Each call is wrapped in a command,
 * queued by its strategy, applied to every attached view and then settled by the strategy. With no
 * view attached, the command stays queued and is applied when a view attaches. updateFilters keeps
 * only its latest command and replays it on each reattach. The loading, progress and message
 * commands use OneExecutionStateStrategy and are dropped once applied.
 */
package com.k.telecom.ui.authorized.mywintab.beautifulnumber.filter

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `BeautifulNumberFilterView$$State` : MvpViewState<BeautifulNumberFilterView>(), BeautifulNumberFilterView {

    override fun updateFilters(number: String, phone: String) {
        val command = UpdateFiltersCommand(number, phone)
        // Queued before the view check, so a call made while no view is attached is not lost.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays queued until a view attaches.
        if (hasNotView()) {
            return
        }

        // Several views may be attached; each gets the same arguments.
        for (view in views) {
            view.updateFilters(number, phone)
        }

        // Lets the strategy settle the command: AddToEndSingle keeps it for replay, and
        // OneExecution removes it.
        viewCommands.afterApply(command)
    }

    /**
     * The BaseView methods below take the same queue, apply and settle path, each with
     * OneExecutionStateStrategy.
     */
    override fun errorLoading(throwable: Throwable, retry: () -> Unit) {
        val command = ErrorLoadingCommand(throwable, retry)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.errorLoading(throwable, retry)
        }

        viewCommands.afterApply(command)
    }

    override fun completeLoading() {
        val command = CompleteLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.completeLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun hideProgressView() {
        val command = HideProgressViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideProgressView()
        }

        viewCommands.afterApply(command)
    }

    override fun showProgressView() {
        val command = ShowProgressViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgressView()
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(text: String) {
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessage(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the arguments, so a queued or replayed command shows the values from the time of the
     * call. AddToEndSingleStrategy replaces an earlier queued command of this class.
     */
    inner class UpdateFiltersCommand(val number: String, val phone: String) : ViewCommand<BeautifulNumberFilterView>("updateFilters", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BeautifulNumberFilterView) {
            view.updateFilters(number, phone)
        }
    }

    /**
     * The retry lambda travels with the command, so an error delivered after reattach can still
     * retry.
     */
    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: () -> Unit) : ViewCommand<BeautifulNumberFilterView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BeautifulNumberFilterView) {
            view.errorLoading(throwable, retry)
        }
    }

    inner class CompleteLoadingCommand : ViewCommand<BeautifulNumberFilterView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BeautifulNumberFilterView) {
            view.completeLoading()
        }
    }

    inner class StartLoadingCommand : ViewCommand<BeautifulNumberFilterView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BeautifulNumberFilterView) {
            view.startLoading()
        }
    }

    inner class HideProgressViewCommand : ViewCommand<BeautifulNumberFilterView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BeautifulNumberFilterView) {
            view.hideProgressView()
        }
    }

    inner class ShowProgressViewCommand : ViewCommand<BeautifulNumberFilterView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BeautifulNumberFilterView) {
            view.showProgressView()
        }
    }

    /**
     * The text is captured at call time and shown once.
     */
    inner class ShowMessageCommand(val text: String) : ViewCommand<BeautifulNumberFilterView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BeautifulNumberFilterView) {
            view.showMessage(text)
        }
    }
}
