/*
 * Sits between CreatePasswordPresenter and its views. Each method wraps its arguments in a
 * command, queues it in viewCommands under that command's strategy, then calls the same method on
 * every attached view. AddToEndSingleStrategy commands replace earlier ones of their class and
 * stay queued, so a newly attached view gets the latest button state. OneExecutionStateStrategy
 * commands are removed by afterApply once delivered. When isInRestoreState is true, a method
 * returns right after queueing, so the command is neither sent nor removed.
 */
package com.k.telecom.ui.authorized.mywintab.users.password.createpassword

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

open class `CreatePasswordView$$State` : MvpViewState<CreatePasswordView>(), CreatePasswordView {

    /**
     * Called with true and then false, the queue ends up holding a single
     * ChangeButtonStatusCommand(false).
     */
    override fun changeButtonStatus(enabled: Boolean) {
        ChangeButtonStatusCommand(enabled).apply {
            // Queueing comes before the restore check, so the command survives even when the early
            // return skips delivery.
            viewCommands.beforeApply(this)
            if (isInRestoreState) {
                return
            }
            views.forEach {
                it.changeButtonStatus(enabled)
            }
            // Under AddToEndSingleStrategy this leaves the command in the queue, which is what
            // restores the button later.
            viewCommands.afterApply(this)
        }
    }

    /**
     * Its strategy drops earlier instances of this class, so only the newest enabled value is
     * replayed.
     */
    inner class ChangeButtonStatusCommand(val enabled: Boolean) : ViewCommand<CreatePasswordView>("changeButtonStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreatePasswordView) {
            view.changeButtonStatus(enabled)
        }
    }

    override fun showMessage(text: String) {
        // A message queued while isInRestoreState is true waits in the queue. Once delivered,
        // afterApply removes it, so it is not shown twice.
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
     * apply is how a queued text reaches a view that attaches later.
     */
    inner class ShowMessageCommand(val text: String) : ViewCommand<CreatePasswordView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreatePasswordView) {
            view.showMessage(text)
        }
    }

    override fun startLoading() {
        // startLoading and completeLoading are separate one-shot commands, so a view that catches
        // up gets both events in call order, not a single loading flag.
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

    inner class StartLoadingCommand : ViewCommand<CreatePasswordView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreatePasswordView) {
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

    inner class CompleteLoadingCommand : ViewCommand<CreatePasswordView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreatePasswordView) {
            view.completeLoading()
        }
    }

    override fun errorLoading(throwable: Throwable, retry: () -> Unit) {
        // The queued command holds the retry lambda until delivery, keeping whatever it captured
        // alive that long.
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

    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: () -> Unit) : ViewCommand<CreatePasswordView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreatePasswordView) {
            view.errorLoading(throwable, retry)
        }
    }

    override fun showProgressView() {
        // Progress show and hide pair the same way as loading: each is an event, not a stored
        // state.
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

    inner class ShowProgressViewCommand : ViewCommand<CreatePasswordView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreatePasswordView) {
            view.showProgressView()
        }
    }

    override fun hideProgressView() {
        // If this is queued during restore without its matching show, the view receives only the
        // hide when it attaches.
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

    inner class HideProgressViewCommand : ViewCommand<CreatePasswordView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreatePasswordView) {
            view.hideProgressView()
        }
    }
}
