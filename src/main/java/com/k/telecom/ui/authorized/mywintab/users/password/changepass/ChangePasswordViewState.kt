/*
 * Records each call from ChangePasswordPresenter as a command in viewCommands and passes it to
 * every attached view, so the queue can bring a later view up to date. Each method builds its
 * command and queues it by strategy, and returns while isInRestoreState is true. Otherwise it
 * calls all views and finishes with afterApply. Only the button state is kept for replay; the
 * remaining commands are one-shot.
 */
package com.k.telecom.ui.authorized.mywintab.users.password.changepass

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

open class `ChangePasswordView$$State` : MvpViewState<ChangePasswordView>(), ChangePasswordView {

    override fun changeButtonStatus(enabled: Boolean) {
        ChangeButtonStatusCommand(enabled).apply {
            viewCommands.beforeApply(this)
            // In restore mode the command is only queued, so no view is called and afterApply is
            // skipped; the return exits changeButtonStatus because apply is inline.
            if (isInRestoreState) {
                return
            }
            // An empty views set skips the loop but still reaches afterApply.
            views.forEach {
                it.changeButtonStatus(enabled)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * AddToEndSingleStrategy replaces older button states: emissions true, false, true leave one
     * command, and a recreated view is enabled.
     */
    inner class ChangeButtonStatusCommand(val enabled: Boolean) : ViewCommand<ChangePasswordView>("changeButtonStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChangePasswordView) {
            view.changeButtonStatus(enabled)
        }
    }

    override fun showMessage(text: String) {
        ShowMessageCommand(text).apply {
            viewCommands.beforeApply(this)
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
     * A message reaches views once and isn't replayed to a view that attaches afterwards.
     */
    inner class ShowMessageCommand(val text: String) : ViewCommand<ChangePasswordView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChangePasswordView) {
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

    /**
     * Loading start and complete are separate one-shot commands.
     */
    inner class StartLoadingCommand : ViewCommand<ChangePasswordView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChangePasswordView) {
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

    inner class CompleteLoadingCommand : ViewCommand<ChangePasswordView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChangePasswordView) {
            view.completeLoading()
        }
    }

    /**
     * Errors follow the same order: queue, restore check, views, afterApply.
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
     * The retry callback is carried in the command and passed to each view as is.
     */
    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: () -> Unit) : ViewCommand<ChangePasswordView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChangePasswordView) {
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

    /**
     * Progress show and hide are one-shot too and aren't replayed on a later attach.
     */
    inner class ShowProgressViewCommand : ViewCommand<ChangePasswordView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChangePasswordView) {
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

    inner class HideProgressViewCommand : ViewCommand<ChangePasswordView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChangePasswordView) {
            view.hideProgressView()
        }
    }
}
