/*
 * Records calls made on ServicesView as command objects so that views attached later still receive
 * them. Each override builds a command and hands it to mViewCommands.beforeApply. If views are
 * attached, it then forwards the call to every view in mViews and finishes with afterApply; with
 * no view it returns right after queuing. Each command's strategy decides what the queue keeps.
 * The loading, progress and message commands use OneExecutionStateStrategy, while initFilters and
 * setData use AddToEndStrategy, so those stay queued and replay in order to each view that
 * attaches.
 */
package com.k.telecom.ui.authorized.servicestab

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.k.telecom.data.AppInfo
import com.k.telecom.data.Service

/**
 * Implements ServicesView itself, so a presenter calls it exactly as it would a view. Calls such
 * as startLoading, showMessage and errorLoading are not declared in ServicesView, so they reach it
 * through BaseView.
 */
class `ServicesView$$State` : MvpViewState<ServicesView>(), ServicesView {
    /**
     * OneExecutionStateStrategy drops the command once the attached views have run it; with no view
     * attached it waits in the queue, so the next view to attach still gets this error and its
     * retry lambda.
     */
    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: () -> Unit) :
        ViewCommand<ServicesView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServicesView) {
            view.errorLoading(throwable, retry)
        }
    }

    inner class CompleteLoadingCommand : ViewCommand<ServicesView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServicesView) {
            view.completeLoading()
        }
    }

    inner class StartLoadingCommand : ViewCommand<ServicesView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServicesView) {
            view.startLoading()
        }
    }

    inner class HideProgressViewCommand : ViewCommand<ServicesView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServicesView) {
            view.hideProgressView()
        }
    }

    inner class ShowProgressViewCommand : ViewCommand<ServicesView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServicesView) {
            view.showProgressView()
        }
    }

    inner class ShowMessageCommand(val text: String) :
        ViewCommand<ServicesView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServicesView) {
            view.showMessage(text)
        }
    }

    /**
     * AddToEndStrategy keeps every call. Two initFilters calls leave two queued commands, and a
     * newly attached view runs both in order, ending with the latest list.
     */
    inner class InitFiltersCommand(val filters: MutableList<AppInfo.ServiceCategory>) :
        ViewCommand<ServicesView>("initFilters", AddToEndStrategy::class.java) {
        override fun apply(view: ServicesView) {
            view.initFilters(filters)
        }
    }

    /**
     * Stores the two list references as given, and a replay passes those same objects to the view.
     */
    inner class SetDataCommand(val paidServices: MutableList<Service>, val freeServices: MutableList<Service>) :
        ViewCommand<ServicesView>("setData", AddToEndStrategy::class.java) {
        override fun apply(view: ServicesView) {
            view.setData(paidServices, freeServices)
        }
    }

    /**
     * Queuing comes before the view check, so with no view attached the error and its retry lambda
     * wait for the next view instead of being lost.
     */
    override fun errorLoading(throwable: Throwable, retry: () -> Unit) {
        val command = ErrorLoadingCommand(throwable, retry)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // Every attached view receives the same retry lambda, so any of them can invoke it.
        mViews.forEach { it.errorLoading(throwable, retry) }

        // afterApply runs only after all views have handled the call; the early return skips it,
        // which is why the command stays queued for a view that is absent.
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

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showMessage(message) }

        mViewCommands.afterApply(command)
    }

    override fun initFilters(filters: MutableList<AppInfo.ServiceCategory>) {
        val command = InitFiltersCommand(filters)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.initFilters(filters) }

        mViewCommands.afterApply(command)
    }

    /**
     * Follows the same sequence as the other overrides. Because setData uses AddToEndStrategy, the
     * command remains queued after afterApply, so a view attached later gets this data without the
     * presenter calling again.
     */
    override fun setData(paidServices: MutableList<Service>, freeServices: MutableList<Service>) {
        val command = SetDataCommand(paidServices, freeServices)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.setData(paidServices, freeServices) }

        mViewCommands.afterApply(command)
    }
}
