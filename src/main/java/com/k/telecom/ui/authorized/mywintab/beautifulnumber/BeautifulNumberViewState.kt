/*
 * Implements the view interface by wrapping each call in a command object, recording it in the
 * inherited viewCommands queue, forwarding it to each attached view and then notifying the queue
 * again. The strategy class passed to each command decides what the queue keeps: add-to-end-single
 * commands replace an earlier one of the same kind, the page command is appended, and
 * one-execution commands are dropped once delivered. Each inner command's apply repeats the
 * original call, which is how queued calls are replayed on a view that attaches later.
 */
package com.k.telecom.ui.authorized.mywintab.beautifulnumber

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.k.telecom.data.BeautifulNumber
import com.k.telecom.data.BeautifulNumberCategory

// Moxy locates the view state by this exact class name
open class `BeautifulNumberView$$State` : MvpViewState<BeautifulNumberView>(), BeautifulNumberView {
    override fun visibilityEmptyList(isShow: Boolean) {
        val visibilityEmptyListCommand = VisibilityEmptyListCommand(isShow)
        // Recording happens before the no-view check, so a call made while no view is attached is
        // still queued and delivered when one attaches; moving it below the return would lose such
        // calls.
        viewCommands.beforeApply(visibilityEmptyListCommand)

        // hasNotView is true when the views set is empty; the command then waits in the queue and
        // afterApply is not reached.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the same argument; with two views attached, each one hides or
        // shows its own empty list.
        for (view in views) {
            view.visibilityEmptyList(isShow)
        }

        // afterApply runs only after delivery; for this add-to-end-single command the queue keeps
        // it, so calling true and then false leaves just the false command for replay.
        viewCommands.afterApply(visibilityEmptyListCommand)
    }

    override fun updateFilterText(activeCount: Int) {
        val updateFilterTextCommand = UpdateFilterTextCommand(activeCount)
        viewCommands.beforeApply(updateFilterTextCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateFilterText(activeCount)
        }

        viewCommands.afterApply(updateFilterTextCommand)
    }

    override fun visibilityLoadingMore(isShow: Boolean) {
        val visibilityLoadingMoreCommand = VisibilityLoadingMoreCommand(isShow)
        viewCommands.beforeApply(visibilityLoadingMoreCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.visibilityLoadingMore(isShow)
        }

        viewCommands.afterApply(visibilityLoadingMoreCommand)
    }

    /**
     * Under AddToEndStrategy every page passed here is kept for replay, so a reattached view gets
     * all the pages it had, after the first one.
     */
    override fun showMoreNumbers(list: List<BeautifulNumber>) {
        // Pages are kept in call order; three calls with 20 numbers each queue three commands,
        // replayed as three separate showMoreNumbers calls rather than one merged list of 60.
        val showMoreNumbersCommand = ShowMoreNumbersCommand(list)
        viewCommands.beforeApply(showMoreNumbersCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMoreNumbers(list)
        }

        viewCommands.afterApply(showMoreNumbersCommand)
    }

    override fun updateView(items: List<BeautifulNumber>) {
        // This command replaces only an earlier updateView command; showMoreNumbers pages already
        // queued remain, since each strategy acts on its own command kind.
        val updateViewCommand = UpdateViewCommand(items)
        viewCommands.beforeApply(updateViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateView(items)
        }

        viewCommands.afterApply(updateViewCommand)
    }

    override fun initCategories(filters: List<BeautifulNumberCategory>,
                                selected: List<BeautifulNumberCategory>) {
        // filters and selected are queued together in one command, so replay restores both from
        // the same call; the interface's empty default for selected has already been filled in by
        // the caller.
        val initCategoriesCommand = InitCategoriesCommand(filters, selected)
        viewCommands.beforeApply(initCategoriesCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.initCategories(filters, selected)
        }

        viewCommands.afterApply(initCategoriesCommand)
    }

    override fun completeLoading() {
        // This and the other commands below that use the one-execution strategy are removed by
        // afterApply once shown, so a view that reattaches later does not see them again.
        val completeLoadingCommand = CompleteLoadingCommand()
        viewCommands.beforeApply(completeLoadingCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.completeLoading()
        }

        // If no view was attached, this point is not reached, so the command stays queued and runs
        // once on the next attach before being removed.
        viewCommands.afterApply(completeLoadingCommand)
    }

    override fun errorLoading(throwable: Throwable, retry: () -> Unit) {
        // The retry lambda is stored in the command, so a queued error keeps a reference to it
        // until the command is delivered.
        val errorLoadingCommand = ErrorLoadingCommand(throwable, retry)
        viewCommands.beforeApply(errorLoadingCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.errorLoading(throwable, retry)
        }

        viewCommands.afterApply(errorLoadingCommand)
    }

    override fun hideProgressView() {
        val hideProgressViewCommand = HideProgressViewCommand()
        viewCommands.beforeApply(hideProgressViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideProgressView()
        }

        viewCommands.afterApply(hideProgressViewCommand)
    }

    override fun showProgressView() {
        val showProgressViewCommand = ShowProgressViewCommand()
        viewCommands.beforeApply(showProgressViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgressView()
        }

        viewCommands.afterApply(showProgressViewCommand)
    }

    override fun startLoading() {
        val startLoadingCommand = StartLoadingCommand()
        viewCommands.beforeApply(startLoadingCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startLoading()
        }

        viewCommands.afterApply(startLoadingCommand)
    }

    override fun showMessage(text: String) {
        // A message sent while detached is shown once on attach; one sent while a view is attached
        // is not repeated later.
        val showMessageCommand = ShowMessageCommand(text)
        viewCommands.beforeApply(showMessageCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessage(text)
        }

        viewCommands.afterApply(showMessageCommand)
    }

    /**
     * Each command's apply repeats the call it records; the queue calls it when replaying state to
     * a newly attached view.
     */
    inner class VisibilityEmptyListCommand(val isShow: Boolean) : ViewCommand<BeautifulNumberView>("visibilityEmptyList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BeautifulNumberView) { view.visibilityEmptyList(isShow) }
    }

    inner class UpdateFilterTextCommand(val activeCount: Int) : ViewCommand<BeautifulNumberView>("updateFilterText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BeautifulNumberView) { view.updateFilterText(activeCount) }
    }

    inner class VisibilityLoadingMoreCommand(val isShow: Boolean) : ViewCommand<BeautifulNumberView>("visibilityLoadingMore", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BeautifulNumberView) { view.visibilityLoadingMore(isShow) }
    }

    /**
     * The queue uses the strategy class passed here, not the interface annotation, so changing one
     * without the other makes replay differ from what the interface declares.
     */
    inner class ShowMoreNumbersCommand(val list: List<BeautifulNumber>) : ViewCommand<BeautifulNumberView>("showMoreNumbers", AddToEndStrategy::class.java) {
        override fun apply(view: BeautifulNumberView) { view.showMoreNumbers(list) }
    }

    inner class UpdateViewCommand(val items: List<BeautifulNumber>) : ViewCommand<BeautifulNumberView>("updateView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BeautifulNumberView) { view.updateView(items) }
    }

    inner class InitCategoriesCommand(val filters: List<BeautifulNumberCategory>,
                                      val selected: List<BeautifulNumberCategory>) : ViewCommand<BeautifulNumberView>("initCategories", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BeautifulNumberView) { view.initCategories(filters, selected) }
    }

    inner class CompleteLoadingCommand : ViewCommand<BeautifulNumberView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BeautifulNumberView) { view.completeLoading() }
    }

    /**
     * Holds both the throwable and the retry callback; apply passes the same pair, so the view's
     * retry action invokes the lambda supplied by the original caller.
     */
    inner class ErrorLoadingCommand(val throwable: Throwable,
                                    val retry: () -> Unit) : ViewCommand<BeautifulNumberView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BeautifulNumberView) { view.errorLoading(throwable, retry) }
    }

    inner class HideProgressViewCommand : ViewCommand<BeautifulNumberView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BeautifulNumberView) { view.hideProgressView() }
    }

    inner class ShowProgressViewCommand : ViewCommand<BeautifulNumberView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BeautifulNumberView) { view.showProgressView() }
    }

    /**
     * startLoading and completeLoading are separate one-execution commands; if both are called
     * while detached, both are queued and replayed in call order.
     */
    inner class StartLoadingCommand : ViewCommand<BeautifulNumberView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BeautifulNumberView) { view.startLoading() }
    }

    inner class ShowMessageCommand(val text: String) : ViewCommand<BeautifulNumberView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BeautifulNumberView) { view.showMessage(text) }
    }
}
