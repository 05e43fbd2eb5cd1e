/*
 * Records each presenter call as a command and sends it to every attached LoginByPasswordView.
 * Each method builds its command and lets the command's strategy update the queue through
 * beforeApply. It then delivers the call to each view and calls afterApply. The strategy decides
 * what a later-attached view receives: AddToEnd commands stay queued and are replayed, while
 * OneExecution commands are dropped once delivered. Calls that arrive while isInRestoreState is
 * set are only queued.
 */
package com.k.telecom.ui.unauthorized.login.bypassword

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `LoginByPasswordView$$State` : MvpViewState<LoginByPasswordView>(), LoginByPasswordView {
    /**
     * beforeApply runs before the restore check, so the command is queued even when it is not
     * delivered. Returning early also skips afterApply, which leaves the command in the queue.
     */
    override fun changePasswordErrorStatus(status: Boolean, errorText: String?) {
        val command = ChangePasswordErrorStatusCommand(status, errorText)
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        // Views get the call directly with the original arguments; the command object serves only
        // the queue.
        for (currentView in views) {
            currentView.changePasswordErrorStatus(status, errorText)
        }
        // For a one-execution command this removes it from the queue; for AddToEnd it leaves the
        // command in place.
        viewCommands.afterApply(command)
    }

    override fun changePhoneErrorStatus(status: Boolean, text: String?) {
        val command = ChangePhoneErrorStatusCommand(status, text)
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (currentView in views) {
            currentView.changePhoneErrorStatus(status, text)
        }
        viewCommands.afterApply(command)
    }

    override fun clearPassword() {
        val command = ClearPasswordCommand()
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (currentView in views) {
            currentView.clearPassword()
        }
        viewCommands.afterApply(command)
    }

    /**
     * completeLoading, errorLoading, hide/showProgressView, showMessage and startLoading are
     * BaseView methods. They follow the same pattern, and all of their commands run once.
     */
    override fun completeLoading() {
        val command = CompleteLoadingCommand()
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (currentView in views) {
            currentView.completeLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The retry lambda goes to each view unchanged, and the command holds it only until afterApply
     * drops it.
     */
    override fun errorLoading(throwable: Throwable, retry: () -> Unit) {
        val command = ErrorLoadingCommand(throwable, retry)
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (currentView in views) {
            currentView.errorLoading(throwable, retry)
        }
        viewCommands.afterApply(command)
    }

    override fun hidePasswordLogin() {
        val command = HidePasswordLoginCommand()
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (currentView in views) {
            currentView.hidePasswordLogin()
        }
        viewCommands.afterApply(command)
    }

    override fun hideProgressView() {
        val command = HideProgressViewCommand()
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (currentView in views) {
            currentView.hideProgressView()
        }
        viewCommands.afterApply(command)
    }

    override fun showMessage(text: String) {
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (currentView in views) {
            currentView.showMessage(text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * With AddToEndStrategy every call is kept. Calling show, hide, show leaves three queued
     * commands, and a newly attached view replays all three and ends up shown.
     */
    override fun showPasswordLogin() {
        val command = ShowPasswordLoginCommand()
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (currentView in views) {
            currentView.showPasswordLogin()
        }
        viewCommands.afterApply(command)
    }

    override fun showProgressView() {
        val command = ShowProgressViewCommand()
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (currentView in views) {
            currentView.showProgressView()
        }
        viewCommands.afterApply(command)
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (currentView in views) {
            currentView.startLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command keeps its arguments so apply can repeat the exact call on a view. The string is
     * a tag matching the method name, and the class passed with it picks the strategy.
     */
    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: () -> Unit):
        ViewCommand<LoginByPasswordView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginByPasswordView) {
            mvpView.errorLoading(throwable, retry)
        }
    }

    inner class CompleteLoadingCommand:
        ViewCommand<LoginByPasswordView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginByPasswordView) {
            mvpView.completeLoading()
        }
    }

    inner class StartLoadingCommand:
        ViewCommand<LoginByPasswordView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginByPasswordView) {
            mvpView.startLoading()
        }
    }

    inner class HideProgressViewCommand:
        ViewCommand<LoginByPasswordView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginByPasswordView) {
            mvpView.hideProgressView()
        }
    }

    inner class ShowProgressViewCommand:
        ViewCommand<LoginByPasswordView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginByPasswordView) {
            mvpView.showProgressView()
        }
    }

    inner class ShowMessageCommand(val text: String):
        ViewCommand<LoginByPasswordView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginByPasswordView) {
            mvpView.showMessage(text)
        }
    }

    /**
     * clearPassword is also kept for good, so every later-attached view gets clearPassword again,
     * in its place among the other kept commands.
     */
    inner class ClearPasswordCommand: ViewCommand<LoginByPasswordView>("clearPassword", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LoginByPasswordView) {
            mvpView.clearPassword()
        }
    }

    /**
     * A phone error set while no view is attached is dropped by afterApply and never shown,
     * because one-execution commands are not kept for replay.
     */
    inner class ChangePhoneErrorStatusCommand(
        val status: Boolean, val text: String?
    ): ViewCommand<LoginByPasswordView>("changePhoneErrorStatus", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginByPasswordView) {
            mvpView.changePhoneErrorStatus(status, text)
        }
    }

    /**
     * Holds status and errorText for one delivery; errorText may be null and is passed on as
     * given.
     */
    inner class ChangePasswordErrorStatusCommand(
        val status: Boolean, val errorText: String?
    ): ViewCommand<LoginByPasswordView>("changePasswordErrorStatus", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginByPasswordView) {
            mvpView.changePasswordErrorStatus(status, errorText)
        }
    }

    inner class HidePasswordLoginCommand:
        ViewCommand<LoginByPasswordView>("hidePasswordLogin", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LoginByPasswordView) {
            mvpView.hidePasswordLogin()
        }
    }

    /**
     * Because show and hide are both replayed in order, whichever of them was queued last decides
     * the visibility a restored view ends with.
     */
    inner class ShowPasswordLoginCommand:
        ViewCommand<LoginByPasswordView>("showPasswordLogin", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LoginByPasswordView) {
            mvpView.showPasswordLogin()
        }
    }
}
