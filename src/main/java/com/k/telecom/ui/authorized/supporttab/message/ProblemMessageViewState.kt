/*
 * Moxy view state that sits between the presenter and any attached ProblemMessageView: each call
 * is wrapped in a command, queued by its strategy, then forwarded to every attached view. Loading,
 * progress, message and error calls use OneExecutionStateStrategy, so each stays queued only until
 * it has run once. The two error texts and the send button state use AddToEndStrategy and stay
 * queued, so a view that attaches later has them replayed in call order. The inner command classes
 * carry the arguments and repeat the same call when the queue is replayed.
 */
package com.k.telecom.ui.authorized.supporttab.message

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `ProblemMessageView$$State` : MvpViewState<ProblemMessageView>(), ProblemMessageView {

    override fun completeLoading() {
        val command = CompleteLoadingCommand()
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached and reaches the view once one attaches.
        viewCommands.beforeApply(command)

        // With no view attached afterApply is skipped, so a one-execution command stays queued
        // until it is delivered.
        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.completeLoading()
        }

        // For a one-execution command this removes it from the queue now that every attached view
        // has run it.
        viewCommands.afterApply(command)
    }

    override fun errorLoading(throwable: Throwable, retry: () -> Unit) {
        // The retry lambda is held by the command, so it stays referenced until the command leaves
        // the queue.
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
     * Every call appends another command under AddToEndStrategy; on reattach each queued value is
     * applied in order, so the last call decides the button's final state.
     */
    override fun updateBtnSendStatus(isEnabled: Boolean) {
        val command = UpdateBtnSendStatusCommand(isEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.updateBtnSendStatus(isEnabled)
        }

        viewCommands.afterApply(command)
    }

    override fun updateEmailError(text: String?) {
        // A null text is stored and replayed like any other value; what it shows is up to the
        // view.
        val command = UpdateEmailErrorCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.updateEmailError(text)
        }

        viewCommands.afterApply(command)
    }

    override fun updateMessageError(text: String?) {
        val command = UpdateMessageErrorCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.updateMessageError(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The string is the command's tag and the class is the strategy that decides how the command
     * is queued and when it leaves the queue.
     */
    inner class CompleteLoadingCommand : ViewCommand<ProblemMessageView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ProblemMessageView) {
            v.completeLoading()
        }
    }

    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: () -> Unit) : ViewCommand<ProblemMessageView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ProblemMessageView) {
            v.errorLoading(throwable, retry)
        }
    }

    inner class HideProgressViewCommand : ViewCommand<ProblemMessageView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ProblemMessageView) {
            v.hideProgressView()
        }
    }

    inner class ShowMessageCommand(val text: String) : ViewCommand<ProblemMessageView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ProblemMessageView) {
            v.showMessage(text)
        }
    }

    inner class ShowProgressViewCommand : ViewCommand<ProblemMessageView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ProblemMessageView) {
            v.showProgressView()
        }
    }

    inner class StartLoadingCommand : ViewCommand<ProblemMessageView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ProblemMessageView) {
            v.startLoading()
        }
    }

    inner class UpdateBtnSendStatusCommand(val isEnabled: Boolean) : ViewCommand<ProblemMessageView>("updateBtnSendStatus", AddToEndStrategy::class.java) {
        override fun apply(v: ProblemMessageView) {
            v.updateBtnSendStatus(isEnabled)
        }
    }

    inner class UpdateEmailErrorCommand(val text: String?) : ViewCommand<ProblemMessageView>("updateEmailError", AddToEndStrategy::class.java) {
        override fun apply(v: ProblemMessageView) {
            v.updateEmailError(text)
        }
    }

    inner class UpdateMessageErrorCommand(val text: String?) : ViewCommand<ProblemMessageView>("updateMessageError", AddToEndStrategy::class.java) {
        override fun apply(v: ProblemMessageView) {
            v.updateMessageError(text)
        }
    }
}
