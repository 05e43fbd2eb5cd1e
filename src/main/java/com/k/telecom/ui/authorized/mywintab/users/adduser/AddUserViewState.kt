/*
 * Buffers every AddUserView command so the presenter can call the view even while no screen is
 * attached. Each override wraps its arguments in a command object and hands it to viewCommands,
 * which updates the queue according to the command's strategy. It then forwards the call to each
 * attached view and lets the queue drop or keep the command. Commands left in the queue are
 * replayed through their apply methods when a view attaches, so the screen gets its state back
 * after recreation.
 */
package com.k.telecom.ui.authorized.mywintab.users.adduser

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `AddUserView$$State` : MvpViewState<AddUserView>(), AddUserView {
    /**
     * Status and text are captured in the command, so a view that attaches later still receives
     * the same error flag once.
     */
    override fun changePhoneErrorStatus(status: Boolean, text: String?) {
        val command =
            ChangePhoneErrorStatusCommand(status, text)
        // beforeApply must run before the early return, because it is what queues the command for
        // a view that is not attached yet.
        viewCommands.beforeApply(command)
        // With no view attached, the call ends here and the command waits in the queue.
        if (hasNotView()) {
            return
        }
        // Attached views get the call directly; the queue is not used to deliver it.
        for (view in views) {
            view.changePhoneErrorStatus(status, text)
        }
        // For one-execution commands this removes the entry just delivered, so it will not repeat.
        // Add-to-end commands stay and are replayed on every later attach.
        viewCommands.afterApply(command)
    }

    override fun changePasswordErrorStatus(status: Boolean, errorText: String?) {
        val command =
            ChangePasswordErrorStatusCommand(status, errorText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.changePasswordErrorStatus(status, errorText)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Show and hide are both kept under AddToEndStrategy and replay in call order, so the last one
     * called decides the final state. For example, show then hide replays as show, hide, leaving
     * the block hidden.
     */
    override fun showPasswordLogin() {
        val command =
            ShowPasswordLoginCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPasswordLogin()
        }
        viewCommands.afterApply(command)
    }

    override fun hidePasswordLogin() {
        val command =
            HidePasswordLoginCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hidePasswordLogin()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Also kept in the queue, so a reattaching view clears its password field again during replay,
     * in order with the earlier queued commands.
     */
    override fun clearPassword() {
        val command =
            ClearPasswordCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.clearPassword()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The retry lambda is stored in the command, so a view that attaches later still receives the
     * same callback.
     */
    override fun errorLoading(throwable: Throwable, retry: () -> Unit) {
        val command =
            ErrorLoadingCommand(throwable, retry)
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
        val command =
            CompleteLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.completeLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Loading and progress commands are one-shot: while detached they wait, then each is delivered
     * once on attach and dropped.
     */
    override fun startLoading() {
        val command =
            StartLoadingCommand()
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
        val command =
            HideProgressViewCommand()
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
        val command =
            ShowProgressViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgressView()
        }
        viewCommands.afterApply(command)
    }

    /**
     * A message sent while no view is attached is shown once on the next attach, then removed.
     */
    override fun showMessage(text: String) {
        val command =
            ShowMessageCommand(text)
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
     * Holds the arguments so apply can repeat the exact call later. The string tag names the
     * command and the class picks its queue strategy.
     */
    inner class ChangePhoneErrorStatusCommand(
        val status: Boolean, val text: String?
    ) :
        ViewCommand<AddUserView>(
            "changePhoneErrorStatus",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AddUserView) {
            view.changePhoneErrorStatus(status, text)
        }
    }

    inner class ChangePasswordErrorStatusCommand(
        val status: Boolean, val errorText: String?
    ) : ViewCommand<AddUserView>(
        "changePasswordErrorStatus",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AddUserView) {
            view.changePasswordErrorStatus(status, errorText)
        }
    }

    /**
     * AddToEndStrategy keeps this command after delivery, unlike the one-shot commands.
     */
    inner class ShowPasswordLoginCommand :
        ViewCommand<AddUserView>(
            "showPasswordLogin",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: AddUserView) {
            view.showPasswordLogin()
        }
    }

    inner class HidePasswordLoginCommand :
        ViewCommand<AddUserView>(
            "hidePasswordLogin",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: AddUserView) {
            view.hidePasswordLogin()
        }
    }

    inner class ClearPasswordCommand :
        ViewCommand<AddUserView>(
            "clearPassword",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: AddUserView) {
            view.clearPassword()
        }
    }

    /**
     * Keeps both the throwable and the retry callback alive for as long as the command is queued.
     */
    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: () -> Unit) :
        ViewCommand<AddUserView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddUserView) {
            view.errorLoading(throwable, retry)
        }
    }

    inner class CompleteLoadingCommand :
        ViewCommand<AddUserView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddUserView) {
            view.completeLoading()
        }
    }

    inner class StartLoadingCommand :
        ViewCommand<AddUserView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddUserView) {
            view.startLoading()
        }
    }

    inner class HideProgressViewCommand :
        ViewCommand<AddUserView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddUserView) {
            view.hideProgressView()
        }
    }

    inner class ShowProgressViewCommand :
        ViewCommand<AddUserView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddUserView) {
            view.showProgressView()
        }
    }

    /**
     * The text is passed through unchanged; the view decides how to show it.
     */
    inner class ShowMessageCommand(val text: String) :
        ViewCommand<AddUserView>("showMessage", OneExecutionStateStrategy::class.java) {
        /**
         * The queue calls this on replay; it mirrors the direct call made in showMessage.
         */
        override fun apply(view: AddUserView) {
            view.showMessage(text)
        }
    }
}
