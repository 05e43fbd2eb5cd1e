/*
 * Relays UserSecurityPresenter calls to attached views through Moxy's command queue. Each method
 * queues a command under its strategy, stops after queueing when isInRestoreState is true,
 * otherwise calls every view and then runs afterApply. InitViewCommand uses
 * AddToEndSingleStrategy, so the latest fingerprint flag stays queued for a new view. The other
 * commands are one-shot and removed once delivered.
 */
package com.k.telecom.ui.authorized.mywintab.users.settings.security

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

open class `UserSecurityView$$State` : MvpViewState<UserSecurityView>(), UserSecurityView {

    override fun initView(fingerAvailable: Boolean) {
        // The presenter calls this on first attach and again when the PIN is turned off. Each call
        // replaces the queued command, so after true then false only false is replayed.
        InitViewCommand(fingerAvailable).apply {
            // Queueing first means a call made during restore still reaches the view later.
            viewCommands.beforeApply(this)
            if (isInRestoreState) {
                return
            }
            views.forEach {
                it.initView(fingerAvailable)
            }
            // Under AddToEndSingleStrategy this keeps the command, so the security switches can be
            // rebuilt after recreation.
            viewCommands.afterApply(this)
        }
    }

    /**
     * Holds the fingerprint flag by value, so later changes to availability need a new initView
     * call.
     */
    inner class InitViewCommand(val fingerAvailable: Boolean) : ViewCommand<UserSecurityView>("initView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserSecurityView) {
            view.initView(fingerAvailable)
        }
    }

    override fun showMessage(text: String) {
        // One-shot: the message is removed after it reaches the views and is never shown to a
        // recreated view.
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
     * apply delivers a message that was queued while no delivery took place.
     */
    inner class ShowMessageCommand(val text: String) : ViewCommand<UserSecurityView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserSecurityView) {
            view.showMessage(text)
        }
    }

    override fun startLoading() {
        // Start and completion of loading are separate queued events rather than one stored flag.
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

    inner class StartLoadingCommand : ViewCommand<UserSecurityView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserSecurityView) {
            view.startLoading()
        }
    }

    override fun completeLoading() {
        // A completion queued during restore is replayed even if its start was delivered earlier.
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

    inner class CompleteLoadingCommand : ViewCommand<UserSecurityView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserSecurityView) {
            view.completeLoading()
        }
    }

    override fun errorLoading(throwable: Throwable, retry: () -> Unit) {
        // The retry lambda is held by the command until delivery, together with whatever it
        // captured.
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
     * Passes the throwable and retry unchanged to the view, which decides how to offer the retry.
     */
    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: () -> Unit) : ViewCommand<UserSecurityView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserSecurityView) {
            view.errorLoading(throwable, retry)
        }
    }

    override fun showProgressView() {
        // Progress show and hide follow the same one-shot pattern as loading.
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

    inner class ShowProgressViewCommand : ViewCommand<UserSecurityView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserSecurityView) {
            view.showProgressView()
        }
    }

    override fun hideProgressView() {
        // Delivered to every attached view, then removed by afterApply.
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

    /**
     * apply replays a hide that was queued without delivery.
     */
    inner class HideProgressViewCommand : ViewCommand<UserSecurityView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserSecurityView) {
            view.hideProgressView()
        }
    }
}
