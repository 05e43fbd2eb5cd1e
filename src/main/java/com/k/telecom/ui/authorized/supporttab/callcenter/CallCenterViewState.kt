/*
 * Stands between the presenter and any attached CallCenterView instances. Each interface call is
 * wrapped in a ViewCommand, recorded through viewCommands.beforeApply, sent to every attached
 * view, then passed to afterApply. The command is recorded before the view check, so calls made
 * while no view is attached are kept for Moxy to replay later, and each command's apply repeats
 * the same view call. The strategy class given to each command decides what stays queued.
 * initContacts uses AddToEndStrategy so the list persists, while loading, progress, error and
 * message commands use OneExecutionStateStrategy as one-shot events.
 */
package com.k.telecom.ui.authorized.supporttab.callcenter

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.k.telecom.data.Contact

class `CallCenterView$$State` : MvpViewState<CallCenterView>(), CallCenterView {

    override fun completeLoading() {
        val command = CompleteLoadingCommand()
        // The command is recorded before the view check, so it is stored even when nothing is
        // attached and the method then returns early.
        viewCommands.beforeApply(command)

        // Returning here means afterApply is never called for this command, because that call only
        // follows delivery to views.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the call before afterApply lets the strategy update the queue.
        for (view in views) {
            view.completeLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun errorLoading(e: Throwable, retry: () -> Unit) {
        // The retry lambda is captured in the command, so a replayed error still carries the same
        // retry action.
        val command = ErrorLoadingCommand(e, retry)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.errorLoading(e, retry)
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

    override fun initContacts(contacts: List<Contact>) {
        // This follows the same record-then-deliver sequence as the other methods; only
        // InitContactsCommand's strategy differs.
        val command = InitContactsCommand(contacts)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.initContacts(contacts)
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

    /**
     * Each command class passes its method name as tag plus a strategy class, and apply repeats
     * the original call with the stored arguments.
     */
    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: () -> Unit) : ViewCommand<CallCenterView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CallCenterView) {
            view.errorLoading(throwable, retry)
        }
    }

    inner class CompleteLoadingCommand : ViewCommand<CallCenterView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CallCenterView) {
            view.completeLoading()
        }
    }

    inner class StartLoadingCommand : ViewCommand<CallCenterView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CallCenterView) {
            view.startLoading()
        }
    }

    inner class HideProgressViewCommand : ViewCommand<CallCenterView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CallCenterView) {
            view.hideProgressView()
        }
    }

    inner class ShowProgressViewCommand : ViewCommand<CallCenterView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CallCenterView) {
            view.showProgressView()
        }
    }

    inner class ShowMessageCommand(val text: String) : ViewCommand<CallCenterView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CallCenterView) {
            view.showMessage(text)
        }
    }

    /**
     * AddToEndStrategy keeps this command queued, so a view attached later is given the stored
     * contacts list on replay.
     */
    inner class InitContactsCommand(val contacts: List<Contact>) : ViewCommand<CallCenterView>("initContacts", AddToEndStrategy::class.java) {
        override fun apply(view: CallCenterView) {
            view.initContacts(contacts)
        }
    }
}
