/*
 * Stands between a presenter and its attached AuthorizedView instances. Each overridden view call
 * is wrapped in a command object, queued through viewCommands, forwarded to every attached view,
 * and then released. The inner command classes keep the call's arguments so the queue can replay
 * the call on a view that attaches later. Every command uses OneExecutionStateStrategy, so each is
 * delivered once rather than kept as lasting state.
 */
package com.k.telecom.ui.authorized

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `AuthorizedView$$State` : MvpViewState<AuthorizedView>(), AuthorizedView {



    /**
     * beforeApply queues the command first. If no view is attached, the method returns before
     * afterApply, so the command stays queued. It is applied when a view attaches, and the
     * one-execution strategy then drops it.
     */
    override fun completeLoading() {
        with(CompleteLoadingCommand()) {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            // Attached views are called directly here; the queued command object only serves views
            // that attach later.
            for (view in views)  {
                view.completeLoading()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Follows the same pattern as completeLoading. The command keeps both the throwable and the
     * retry callback, so a view that attaches later gets the same retry action.
     */
    override fun errorLoading(e: Throwable, retry: () -> Unit) {
        with(ErrorLoadingCommand(e, retry)) {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (view in views)  {
                view.errorLoading(e, retry)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun hideProgressView() {
        with(HideProgressViewCommand()) {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (view in views)  {
                view.hideProgressView()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showMessage(message: String) {
        with(ShowMessageCommand(message)) {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (view in views)  {
                view.showMessage(message)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showProgressView() {
        with(ShowProgressViewCommand()) {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (view in views)  {
                view.showProgressView()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun startLoading() {
        with(StartLoadingCommand()) {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (view in views)  {
                view.startLoading()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The command name matches the view method; the strategy class decides how long the command
     * stays in the queue.
     */
    inner class CompleteLoadingCommand : ViewCommand<AuthorizedView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthorizedView) {
            view.completeLoading()
        }
    }

    /**
     * Holds the error and the callback by reference, so retry runs whatever the lambda captured
     * when the error was first reported.
     */
    inner class ErrorLoadingCommand(
        val throwable: Throwable,
        val retry: () -> Unit) : ViewCommand<AuthorizedView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthorizedView) {
            view.errorLoading(throwable, retry)
        }
    }

    inner class StartLoadingCommand : ViewCommand<AuthorizedView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthorizedView) {
            view.startLoading()
        }
    }

    inner class HideProgressViewCommand : ViewCommand<AuthorizedView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthorizedView) {
            view.hideProgressView()
        }
    }

    inner class ShowProgressViewCommand : ViewCommand<AuthorizedView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthorizedView) {
            view.showProgressView()
        }
    }

    /**
     * The text is stored so the message can still be shown on a view that attaches after the call.
     */
    inner class ShowMessageCommand(
        val text: String) : ViewCommand<AuthorizedView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthorizedView) {
            view.showMessage(text)
        }
    }
}
