/*
 * Moxy view state for the settings screen, carrying only the BaseView commands, all one-shot. Each
 * method queues its command, returns early when isInRestoreState is true, and otherwise calls
 * every attached view before afterApply removes the command. Once delivered, nothing is kept for a
 * recreated view.
 */
package com.k.telecom.ui.authorized.mywintab.users.settings.main

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

open class `SettingsView$$State` : MvpViewState<SettingsView>(), SettingsView {

    override fun showMessage(text: String) {
        ShowMessageCommand(text).apply {
            // beforeApply runs before the restore check, so a message sent during restore waits in
            // the queue instead of being lost.
            viewCommands.beforeApply(this)
            if (isInRestoreState) {
                return
            }
            views.forEach {
                // Every attached view receives the same text.
                it.showMessage(text)
            }
            // Reached only after delivery, so an undelivered command is never removed here.
            viewCommands.afterApply(this)
        }
    }

    inner class ShowMessageCommand(val text: String) : ViewCommand<SettingsView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showMessage(text)
        }
    }

    override fun startLoading() {
        // Loading start and completion queue as separate events. If both wait during restore, both
        // are replayed in order.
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

    inner class StartLoadingCommand : ViewCommand<SettingsView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.startLoading()
        }
    }

    override fun completeLoading() {
        // If a completion is queued during restore without its start, an attaching view gets just
        // the completion.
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

    inner class CompleteLoadingCommand : ViewCommand<SettingsView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.completeLoading()
        }
    }

    override fun errorLoading(throwable: Throwable, retry: () -> Unit) {
        // The retry callback travels inside the command and reaches each view unchanged.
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

    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: () -> Unit) : ViewCommand<SettingsView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.errorLoading(throwable, retry)
        }
    }

    override fun showProgressView() {
        // Show and hide of the progress view replay as a pair of events, like the loading ones.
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

    inner class ShowProgressViewCommand : ViewCommand<SettingsView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showProgressView()
        }
    }

    override fun hideProgressView() {
        // A hide queued on its own during restore is delivered alone once a view attaches.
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

    inner class HideProgressViewCommand : ViewCommand<SettingsView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        /**
         * apply replays the hide to a view attached after the call.
         */
        override fun apply(view: SettingsView) {
            view.hideProgressView()
        }
    }
}
