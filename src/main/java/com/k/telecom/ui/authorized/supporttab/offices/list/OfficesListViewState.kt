/*
 * Moxy view state for the offices list: every OfficesListView call becomes a command that goes
 * through the queue before reaching the attached views. showOffices uses AddToEndSingleStrategy,
 * so only its latest list stays and is replayed to each newly attached view. openOffice and the
 * shared loading and message commands use OneExecutionStateStrategy, so each runs once, right away
 * or on the next attach.
 */
package com.k.telecom.ui.authorized.supporttab.offices.list

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.k.telecom.data.Office

/**
 * Moxy view state of the offices list: the list is kept, an opened office is shown once.
 */
class `OfficesListView$$State` : MvpViewState<OfficesListView>(), OfficesListView {
    /**
     * Carries the retry callback, so a failure queued while detached can still be retried.
     */
    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: () -> Unit) :
        ViewCommand<OfficesListView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OfficesListView) {
            view.errorLoading(throwable, retry)
        }
    }

    inner class CompleteLoadingCommand :
        ViewCommand<OfficesListView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OfficesListView) {
            view.completeLoading()
        }
    }

    inner class StartLoadingCommand :
        ViewCommand<OfficesListView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OfficesListView) {
            view.startLoading()
        }
    }

    inner class HideProgressViewCommand :
        ViewCommand<OfficesListView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OfficesListView) {
            view.hideProgressView()
        }
    }

    inner class ShowProgressViewCommand :
        ViewCommand<OfficesListView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OfficesListView) {
            view.showProgressView()
        }
    }

    inner class ShowMessageCommand(val text: String) :
        ViewCommand<OfficesListView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OfficesListView) {
            view.showMessage(text)
        }
    }

    /**
     * Kept in the queue after delivery; a second call replaces the first, so after showOffices(A)
     * then showOffices(B) a reattached view gets only B.
     */
    inner class ShowOfficesCommand(val offices: List<Office>) :
        ViewCommand<OfficesListView>("showOffices", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfficesListView) {
            view.showOffices(offices)
        }
    }

    /**
     * If no view is attached when this is called, the sheet opens once on the next attach;
     * afterApply then removes the command, so later attaches do not reopen it.
     */
    inner class OpenOfficeCommand(val office: Office) :
        ViewCommand<OfficesListView>("openOffice", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OfficesListView) {
            view.openOffice(office)
        }
    }

    /**
     * The same steps run in each override. beforeApply lets the strategy queue or replace the
     * command, and hasNotView returns early when nothing is attached. afterApply runs only after
     * delivery, so one-shot commands can remove themselves.
     */
    override fun errorLoading(throwable: Throwable, retry: () -> Unit) {
        val command = ErrorLoadingCommand(throwable, retry)
        // Queued before the view check, so a call made while detached is not lost.
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.errorLoading(throwable, retry) }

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

    override fun showOffices(offices: List<Office>) {
        val command = ShowOfficesCommand(offices)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // Every attached view receives the list, and the queued copy stays for views that attach
        // later.
        mViews.forEach { it.showOffices(offices) }

        mViewCommands.afterApply(command)
    }

    override fun openOffice(office: Office) {
        val command = OpenOfficeCommand(office)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.openOffice(office) }

        mViewCommands.afterApply(command)
    }
}
