/*
 * Stands between RatesPresenter and its views: each call becomes a command kept in viewCommands,
 * is forwarded to every attached view, and can be replayed to a view that attaches later. Every
 * method follows the same order: build the command, let viewCommands queue it by its strategy,
 * stop if no view is attached, otherwise call each view and then run the strategy's after-apply
 * step. The inner command classes pair a tag with a strategy and re-issue the same call in apply.
 */
package com.k.telecom.ui.authorized.mywintab.rate.rates

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.k.telecom.data.Rate

class `RatesView$$State` : MvpViewState<RatesView>(), RatesView {

    override fun bindRates(rates: List<Rate>) {
        val command = BindRatesCommand(rates)
        // Queuing happens before the view check, so a list delivered while no view is attached is
        // still kept and reaches the view once it attaches.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays in the queue for the next attach.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.bindRates(rates)
        }

        // Lets the strategy update the queue now that every attached view has received the call.
        viewCommands.afterApply(command)
    }

    override fun startShimmer() {
        val command = StartShimmerCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startShimmer()
        }

        viewCommands.afterApply(command)
    }

    override fun completeShimmer() {
        val command = CompleteShimmerCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.completeShimmer()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Error, loading, progress and message calls follow the same pattern as bindRates; only their
     * command strategy differs.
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
     * AddToEndSingleStrategy keeps one command of this class, so after three loads only the last
     * list is replayed.
     */
    inner class BindRatesCommand(val rates: List<Rate>) : ViewCommand<RatesView>("bindRates", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RatesView) {
            view.bindRates(rates)
        }
    }

    /**
     * Start and complete are separate classes, so both stay queued; a view attaching after a load
     * replays startShimmer then completeShimmer and ends with the shimmer stopped.
     */
    inner class StartShimmerCommand : ViewCommand<RatesView>("startShimmer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RatesView) {
            view.startShimmer()
        }
    }

    inner class CompleteShimmerCommand : ViewCommand<RatesView>("completeShimmer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RatesView) {
            view.completeShimmer()
        }
    }

    /**
     * Runs once under OneExecutionStateStrategy; the retry lambda travels with the command to the
     * view.
     */
    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: () -> Unit) : ViewCommand<RatesView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RatesView) {
            view.errorLoading(throwable, retry)
        }
    }

    /**
     * Unlike the three rate commands, loading and message commands use OneExecutionStateStrategy,
     * so they reach a view once and aren't replayed on later attaches.
     */
    inner class CompleteLoadingCommand : ViewCommand<RatesView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RatesView) {
            view.completeLoading()
        }
    }

    inner class StartLoadingCommand : ViewCommand<RatesView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RatesView) {
            view.startLoading()
        }
    }

    inner class HideProgressViewCommand : ViewCommand<RatesView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RatesView) {
            view.hideProgressView()
        }
    }

    inner class ShowProgressViewCommand : ViewCommand<RatesView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RatesView) {
            view.showProgressView()
        }
    }

    inner class ShowMessageCommand(val text: String) : ViewCommand<RatesView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RatesView) {
            view.showMessage(text)
        }
    }
}
