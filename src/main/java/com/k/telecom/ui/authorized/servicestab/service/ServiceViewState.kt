/*
 * Relays the detail presenter's calls to attached views through Moxy's command queue, using
 * mViewCommands and mViews directly. Each method builds a command, queues it under its strategy,
 * stops when hasNotView() is true, and otherwise calls every view before afterApply finishes the
 * command. The six one-shot commands leave the queue once delivered; InitViewCommand replaces
 * older ones and stays.
 */
package com.k.telecom.ui.authorized.servicestab.service

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.k.telecom.data.Service

/**
 * Moxy view state of the service screen: initView is kept, so a recreated view shows the service again.
 */
class `ServiceView$$State` : MvpViewState<ServiceView>(), ServiceView {
    /**
     * Holds the retry callback until it reaches a view.
     */
    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: () -> Unit) :
        ViewCommand<ServiceView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceView) {
            view.errorLoading(throwable, retry)
        }
    }

    inner class CompleteLoadingCommand :
        ViewCommand<ServiceView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceView) {
            view.completeLoading()
        }
    }

    /**
     * Start and completion of loading are separate one-shot events, replayed in call order.
     */
    inner class StartLoadingCommand :
        ViewCommand<ServiceView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceView) {
            view.startLoading()
        }
    }

    inner class HideProgressViewCommand :
        ViewCommand<ServiceView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceView) {
            view.hideProgressView()
        }
    }

    inner class ShowProgressViewCommand :
        ViewCommand<ServiceView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceView) {
            view.showProgressView()
        }
    }

    inner class ShowMessageCommand(val text: String) :
        ViewCommand<ServiceView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceView) {
            view.showMessage(text)
        }
    }

    /**
     * AddToEndSingleStrategy removes earlier InitViewCommand instances, so only the newest service
     * is replayed.
     */
    inner class InitViewCommand(val service: Service) :
        ViewCommand<ServiceView>("initView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ServiceView) {
            view.initView(service)
        }
    }

    override fun errorLoading(throwable: Throwable, retry: () -> Unit) {
        val command = ErrorLoadingCommand(throwable, retry)
        // Queued before the view check, so an error raised with no view attached is shown once one
        // attaches.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, which leaves the one-shot command queued.
        if (hasNotView()) {
            return
        }

        mViews.forEach { it.errorLoading(throwable, retry) }

        // Removes the delivered error, so a recreated view does not show it again.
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
        // The same queue-then-check order applies to every command below.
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
        // A message sent while hasNotView() is true waits for the next attached view.
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showMessage(text) }

        mViewCommands.afterApply(command)
    }

    override fun initView(service: Service) {
        val command = InitViewCommand(service)
        // After a status change the presenter calls this again with the mutated service, and
        // beforeApply swaps the older command out.
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.initView(service) }

        // Under this strategy afterApply keeps the command, which is what lets a recreated view
        // redraw the service.
        mViewCommands.afterApply(command)
    }
}
