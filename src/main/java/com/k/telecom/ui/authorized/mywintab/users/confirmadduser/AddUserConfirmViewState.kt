/*
 * Records each call from AddUserConfirmPresenter as a command in viewCommands and forwards it to
 * all attached views, so a view that attaches later can be brought up to date from the queue. Each
 * method builds its command, queues it by its strategy, and returns early while isInRestoreState
 * is true. Otherwise it calls every view before the strategy's after-apply step. The three screen
 * commands keep state for replay, while the loading, progress, error and message commands use
 * OneExecutionStateStrategy and run once.
 */
package com.k.telecom.ui.authorized.mywintab.users.confirmadduser

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

open class `AddUserConfirmView$$State` : MvpViewState<AddUserConfirmView>(), AddUserConfirmView {

    override fun initCode(code: String) {
        // The return below sits in an inline apply lambda, so it leaves initCode itself.
        InitCodeCommand(code).apply {
            viewCommands.beforeApply(this)
            // During a restore the command is queued but neither sent to views nor passed to
            // afterApply here.
            if (isInRestoreState) {
                return
            }
            // With no views attached the loop does nothing, but afterApply below still runs,
            // unlike a method that returns early on hasNotView.
            views.forEach {
                it.initCode(code)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * AddToEndSingleStrategy keeps one InitCodeCommand: after the prefill on attach and a resend,
     * only the resent code is replayed.
     */
    inner class InitCodeCommand(val code: String) : ViewCommand<AddUserConfirmView>("initCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddUserConfirmView) {
            view.initCode(code)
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
     * AddToEndStrategy keeps every call, so each initView call made so far is replayed in order.
     */
    inner class InitViewCommand(val phone: String) : ViewCommand<AddUserConfirmView>("initView", AddToEndStrategy::class.java) {
        override fun apply(view: AddUserConfirmView) {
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
            viewCommands.afterApply(this)
        }
    }

    /**
     * Each timer tick replaces the previous command, so a reattached view gets only the latest
     * button text, not the whole countdown.
     */
    inner class UpdateTimerButtonTextCommand(val text: String) : ViewCommand<AddUserConfirmView>("updateTimerButtonText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddUserConfirmView) {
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
     * Runs once under OneExecutionStateStrategy and isn't replayed to later views.
     */
    inner class ShowMessageCommand(val text: String) : ViewCommand<AddUserConfirmView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddUserConfirmView) {
            view.showMessage(text)
        }
    }

    /**
     * Loading start and complete follow the same one-shot pattern as the message command.
     */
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

    inner class StartLoadingCommand : ViewCommand<AddUserConfirmView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddUserConfirmView) {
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

    inner class CompleteLoadingCommand : ViewCommand<AddUserConfirmView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddUserConfirmView) {
            view.completeLoading()
        }
    }

    /**
     * The retry lambda is stored in the command and handed to each view unchanged.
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

    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: () -> Unit) : ViewCommand<AddUserConfirmView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddUserConfirmView) {
            view.errorLoading(throwable, retry)
        }
    }

    /**
     * Progress show and hide are separate one-shot commands, so neither is replayed to a view that
     * attaches later.
     */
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

    inner class ShowProgressViewCommand : ViewCommand<AddUserConfirmView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddUserConfirmView) {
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

    inner class HideProgressViewCommand : ViewCommand<AddUserConfirmView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddUserConfirmView) {
            view.hideProgressView()
        }
    }
}
