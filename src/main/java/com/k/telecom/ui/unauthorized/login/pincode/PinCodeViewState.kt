/*
 * Stands between PinCodePresenter and any attached PinCodeView and records each view call as a
 * command, so views that attach later still get the calls they need. Every method follows the same
 * order: build a command, pass it to beforeApply, stop if no view is attached, call each attached
 * view, then afterApply. The strategy named in each command decides replay: loading, progress,
 * message and code-error commands are delivered once, while initView and fingerprint-button
 * commands accumulate and are replayed.
 */
package com.k.telecom.ui.unauthorized.login.pincode

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.k.telecom.data.user.UserSecure

class `PinCodeView$$State` : MvpViewState<PinCodeView>(), PinCodeView {

    override fun errorLoading(throwable: Throwable, retry: () -> Unit) {
        val command = ErrorLoadingCommand(throwable, retry)
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached and is delivered once one attaches.
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, so a one-execution command stays queued instead of
        // being dropped undelivered.
        if (hasNotView()) return
        // Several views can be attached at once; each one gets the call directly.
        for (view in mViews) view.errorLoading(throwable, retry)
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the retry lambda so a view that attaches later can still offer a retry.
     */
    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: () -> Unit) : ViewCommand<PinCodeView>(
        "errorLoading",
        OneExecutionStateStrategy::class.java
    ){
        override fun apply(view: PinCodeView) {
            view.errorLoading(throwable, retry)
        }
    }

    override fun completeLoading() {
        val command = CompleteLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.completeLoading()
        mViewCommands.afterApply(command)
    }

    inner class CompleteLoadingCommand() : ViewCommand<PinCodeView>(
        "completeLoading",
        OneExecutionStateStrategy::class.java
    ){
        override fun apply(view: PinCodeView) {
            view.completeLoading()
        }
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.startLoading()
        mViewCommands.afterApply(command)
    }

    inner class StartLoadingCommand() : ViewCommand<PinCodeView>(
        "startLoading",
        OneExecutionStateStrategy::class.java
    ){
        override fun apply(view: PinCodeView) {
            view.startLoading()
        }
    }

    override fun hideProgressView() {
        val command = HideProgressViewCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.hideProgressView()
        mViewCommands.afterApply(command)
    }

    inner class HideProgressViewCommand() : ViewCommand<PinCodeView>(
        "hideProgressView",
        OneExecutionStateStrategy::class.java
    ){
        override fun apply(view: PinCodeView) {
            view.hideProgressView()
        }
    }

    override fun showProgressView() {
        val command = ShowProgressViewCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.showProgressView()
        mViewCommands.afterApply(command)
    }

    inner class ShowProgressViewCommand() : ViewCommand<PinCodeView>(
        "showProgressView",
        OneExecutionStateStrategy::class.java
    ){
        override fun apply(view: PinCodeView) {
            view.showProgressView()
        }
    }

    override fun showMessage(text: String) {
        val command = ShowMessageCommand(text)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        // A message shown while no view is attached waits in the queue and appears on the next
        // view.
        for (view in mViews) view.showMessage(text)
        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val text: String) : ViewCommand<PinCodeView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ){
        override fun apply(view: PinCodeView) {
            view.showMessage(text)
        }
    }

    override fun changeFingerprintBtnStatus(isEnable: Boolean, isVisible: Boolean) {
        val command = ChangeFingerprintBtnStatusCommand(isEnable, isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.changeFingerprintBtnStatus(isEnable, isVisible)
        mViewCommands.afterApply(command)
    }

    /**
     * Added to the end of the queue and never removed, so every call is replayed in order; after
     * calls with false and then true, a reattached view ends up enabled.
     */
    inner class ChangeFingerprintBtnStatusCommand(val isEnable: Boolean, val isVisible: Boolean) : ViewCommand<PinCodeView>(
        "changeFingerprintBtnStatus",
        AddToEndStrategy::class.java
    ){
        override fun apply(view: PinCodeView) {
            view.changeFingerprintBtnStatus(isEnable, isVisible)
        }
    }

    override fun codeError() {
        val command = CodeErrorCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        // A wrong code raised while detached waits for the next view and is removed after that
        // single delivery.
        for (view in mViews) view.codeError()
        mViewCommands.afterApply(command)
    }

    /**
     * One-execution: the error signal reaches a view once and is not replayed to a later one.
     */
    inner class CodeErrorCommand() : ViewCommand<PinCodeView>(
        "codeError",
        OneExecutionStateStrategy::class.java
    ){
        override fun apply(view: PinCodeView) {
            view.codeError()
        }
    }

    override fun initView(secure: UserSecure, isCreateMode: Boolean, isFromSettings: Boolean) {
        val command = InitViewCommand(secure, isCreateMode, isFromSettings)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.initView(secure, isCreateMode, isFromSettings)
        mViewCommands.afterApply(command)
    }

    /**
     * Replayed in call order with the fingerprint commands, so a recreated fragment rebuilds its
     * screen before reapplying later button changes; because the fragment's initView can call
     * fingerPrintPressed, a replay can open the fingerprint prompt again.
     */
    inner class InitViewCommand(val secure: UserSecure, val isCreateMode: Boolean, val isFromSettings: Boolean) : ViewCommand<PinCodeView>(
        "initView",
        AddToEndStrategy::class.java
    ){
        override fun apply(view: PinCodeView) {
            view.initView(secure, isCreateMode, isFromSettings)
        }
    }
}
