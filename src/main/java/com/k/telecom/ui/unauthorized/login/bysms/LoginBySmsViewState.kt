/*
 * Relays LoginBySmsView calls to the attached SMS screens and queues each one as a command for
 * screens that attach later. Each method records its command first, returns early while the state
 * is restoring, then calls each view and marks the command applied. The code and the countdown
 * text keep only their latest value, every initView call is kept, and messages, loading, errors
 * and progress are delivered once.
 */
package com.k.telecom.ui.unauthorized.login.bysms

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

open class `LoginBySmsView$$State` : MvpViewState<LoginBySmsView>(), LoginBySmsView {

    override fun initSms(sms: String) {
        InitSmsCommand(sms).apply {
            // The command is recorded before the restore check, so a call made during restore is
            // still queued for the views.
            viewCommands.beforeApply(this)
            if (isInRestoreState) {
                return
            }
            views.forEach {
                it.initSms(sms)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Add-to-end-single: a resend that echoes a new code replaces the queued one, so a recreated
     * screen is filled with the newest code only.
     */
    inner class InitSmsCommand(val sms: String) : ViewCommand<LoginBySmsView>("initSms", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginBySmsView) {
            view.initSms(sms)
        }
    }

    override fun initView(phone: String) {
        InitViewCommand(phone).apply {
            viewCommands.beforeApply(this)
            if (isInRestoreState) {
                return
            }
            views.forEach {
                it.initView(phone)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Add-to-end: each initView call stays queued and is replayed in order on every attach; the
     * presenter makes one call, in onFirstViewAttach.
     */
    inner class InitViewCommand(val phone: String) : ViewCommand<LoginBySmsView>("initView", AddToEndStrategy::class.java) {
        override fun apply(view: LoginBySmsView) {
            view.initView(phone)
        }
    }

    override fun updateTimerButtonText(text: String) {
        UpdateTimerButtonTextCommand(text).apply {
            viewCommands.beforeApply(this)
            if (isInRestoreState) {
                return
            }
            views.forEach {
                it.updateTimerButtonText(text)
            }
            // For add-to-end-single commands marking them applied removes nothing, so the latest
            // text stays queued for later views.
            viewCommands.afterApply(this)
        }
    }

    /**
     * Only the newest text is kept: once the countdown has sent 45 of its 61 texts, a recreated
     * screen shows just the one for 16 seconds.
     */
    inner class UpdateTimerButtonTextCommand(val text: String) : ViewCommand<LoginBySmsView>("updateTimerButtonText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginBySmsView) {
            view.updateTimerButtonText(text)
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
     * One execution: a message is shown once and not again on recreation.
     */
    inner class ShowMessageCommand(val text: String) : ViewCommand<LoginBySmsView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginBySmsView) {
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
     * Loading start and completion are each delivered once.
     */
    inner class StartLoadingCommand : ViewCommand<LoginBySmsView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginBySmsView) {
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

    inner class CompleteLoadingCommand : ViewCommand<LoginBySmsView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginBySmsView) {
            view.completeLoading()
        }
    }

    override fun errorLoading(throwable: Throwable, retry: () -> Unit) {
        ErrorLoadingCommand(throwable, retry).apply {
            viewCommands.beforeApply(this)
            // While restoring, the error is queued but not shown.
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
     * The retry lambda travels with the error so a later view can still offer a retry.
     */
    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: () -> Unit) : ViewCommand<LoginBySmsView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginBySmsView) {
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
     * Showing and hiding progress are separate one-execution commands; neither is replayed after
     * delivery.
     */
    inner class ShowProgressViewCommand : ViewCommand<LoginBySmsView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginBySmsView) {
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

    inner class HideProgressViewCommand : ViewCommand<LoginBySmsView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginBySmsView) {
            view.hideProgressView()
        }
    }
}
