/*
 * Records each base-view call the fingerprint-offer presenter makes as a command object, then runs
 * it on every attached view. Each method follows one pattern: wrap the arguments in a command,
 * hand it to the command queue with beforeApply, call the view method on each attached view, then
 * report back with afterApply. Every command uses OneExecutionStateStrategy, so the queue holds a
 * command only until it has run. A message, loading state or progress call is not repeated on a
 * view that reattaches after seeing it. The inner command classes keep the arguments so that apply
 * can replay the call on a view attached later.
 */
package com.k.telecom.ui.unauthorized.login.pincode.fingerprintpropose

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

open class `FingerprintProposeView$$State` : MvpViewState<FingerprintProposeView>(), FingerprintProposeView {

    /**
     * The queue sees the command before any view does, so a call made while no view is attached is
     * still kept.
     */
    override fun showMessage(text: String) {
        ShowMessageCommand(text).apply {
            viewCommands.beforeApply(this)
            // While the state is being replayed onto a view, the call is only queued: it is not
            // run now and afterApply is skipped.
            if (isInRestoreState) {
                return
            }
            views.forEach {
                it.showMessage(text)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Keeps the text so that apply can repeat the same message on a view that attaches later.
     */
    inner class ShowMessageCommand(val text: String) : ViewCommand<FingerprintProposeView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FingerprintProposeView) {
            view.showMessage(text)
        }
    }

    override fun startLoading() {
        StartLoadingCommand().apply {
            viewCommands.beforeApply(this)
            if (isInRestoreState) {
                return
            }
            views.forEach {
                it.startLoading()
            }
            viewCommands.afterApply(this)
        }
    }

    inner class StartLoadingCommand : ViewCommand<FingerprintProposeView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FingerprintProposeView) {
            view.startLoading()
        }
    }

    override fun completeLoading() {
        CompleteLoadingCommand().apply {
            viewCommands.beforeApply(this)
            if (isInRestoreState) {
                return
            }
            views.forEach {
                it.completeLoading()
            }
            viewCommands.afterApply(this)
        }
    }

    inner class CompleteLoadingCommand : ViewCommand<FingerprintProposeView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FingerprintProposeView) {
            view.completeLoading()
        }
    }

    /**
     * The retry lambda is kept in the command as given, so a replayed error offers the same retry
     * as the live one.
     */
    override fun errorLoading(throwable: Throwable, retry: () -> Unit) {
        ErrorLoadingCommand(throwable, retry).apply {
            viewCommands.beforeApply(this)
            if (isInRestoreState) {
                return
            }
            views.forEach {
                it.errorLoading(throwable, retry)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Holds both the throwable and the retry, so a replay shows the same error and its retry.
     */
    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: () -> Unit) : ViewCommand<FingerprintProposeView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FingerprintProposeView) {
            view.errorLoading(throwable, retry)
        }
    }

    override fun showProgressView() {
        ShowProgressViewCommand().apply {
            viewCommands.beforeApply(this)
            if (isInRestoreState) {
                return
            }
            views.forEach {
                it.showProgressView()
            }
            viewCommands.afterApply(this)
        }
    }

    inner class ShowProgressViewCommand : ViewCommand<FingerprintProposeView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FingerprintProposeView) {
            view.showProgressView()
        }
    }

    override fun hideProgressView() {
        HideProgressViewCommand().apply {
            viewCommands.beforeApply(this)
            if (isInRestoreState) {
                return
            }
            views.forEach {
                it.hideProgressView()
            }
            viewCommands.afterApply(this)
        }
    }

    inner class HideProgressViewCommand : ViewCommand<FingerprintProposeView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FingerprintProposeView) {
            view.hideProgressView()
        }
    }
}
