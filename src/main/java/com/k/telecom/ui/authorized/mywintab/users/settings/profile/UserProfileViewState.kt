/*
 * Sits between UserProfilePresenter and the attached views, implementing UserProfileView by
 * turning each call into a Moxy ViewCommand. Each method builds a command, records it with
 * beforeApply, sends the call to every attached view and then calls afterApply, letting the
 * command's strategy decide what stays queued. initView uses AddToEndStrategy, so its command
 * stays in the queue and is replayed to a view that attaches later. The message, progress and
 * loading calls use OneExecutionStateStrategy, so each is delivered once and is not replayed.
 */
package com.k.telecom.ui.authorized.mywintab.users.settings.profile

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.k.telecom.data.user.UserData

open class `UserProfileView$$State` : MvpViewState<UserProfileView>(), UserProfileView {


    override fun initView(userData: UserData) {
        InitViewCommand(userData).apply {
            viewCommands.beforeApply(this)
            // While restoring, the command is only recorded and is not sent directly, because the
            // restore replays the queue to the views itself.
            if (isInRestoreState) {
                return
            }
            // With no views attached, the loop does nothing and the command waits in the queue for
            // the next view to attach.
            views.forEach {
                it.initView(userData)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Under AddToEndStrategy every initView call appends a command, so a reattached view replays
     * them in order and ends with the latest UserData.
     */
    inner class InitViewCommand(val userData: UserData) : ViewCommand<UserProfileView>("initView", AddToEndStrategy::class.java) {
        override fun apply(view: UserProfileView) {
            view.initView(userData)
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
     * A message is shown once; a view that attaches after it has run does not get it again.
     */
    inner class ShowMessageCommand(val text: String) : ViewCommand<UserProfileView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserProfileView) {
            view.showMessage(text)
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
     * Show and hide are separate one-shot commands, so a view that attaches between them receives
     * neither.
     */
    inner class ShowProgressViewCommand : ViewCommand<UserProfileView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserProfileView) {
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

    inner class HideProgressViewCommand : ViewCommand<UserProfileView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserProfileView) {
            view.hideProgressView()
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
     * Like the progress pair, start and complete are not kept for views that attach later.
     */
    inner class StartLoadingCommand : ViewCommand<UserProfileView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserProfileView) {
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

    inner class CompleteLoadingCommand : ViewCommand<UserProfileView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserProfileView) {
            view.completeLoading()
        }

    }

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
     * The command holds the retry lambda until it runs, so a view that is not attached at that
     * moment can still receive the retry action.
     */
    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: () -> Unit) : ViewCommand<UserProfileView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserProfileView) {
            view.errorLoading(throwable, retry)
        }

    }
}
