/*
 * Records each UnAuthorizedView call the presenter makes as a Moxy command, then forwards it to
 * every attached view. Each method follows the same order: wrap the arguments in a command, let
 * the command queue apply the command's strategy in beforeApply, return if no view is attached,
 * call each view, then afterApply. The strategy on each command decides what a view attached later
 * receives. The loading, progress and message commands use OneExecutionStateStrategy, initView
 * uses AddToEndStrategy, and startAnimation uses SkipStrategy.
 */
package com.k.telecom.ui.unauthorized.main

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

// Named the way Moxy expects to find the view state of UnAuthorizedView.
class `UnAuthorizedView$$State` : MvpViewState<UnAuthorizedView>(), UnAuthorizedView {
    /**
     * The early return when no view is attached skips afterApply, so anything the strategy put in
     * the queue during beforeApply stays there for a view that attaches later.
     */
    override fun completeLoading() {
        val command = CompleteLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.completeLoading()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Has no arguments to keep; apply re-issues completeLoading on whichever view the queue passes
     * it.
     */
    inner class CompleteLoadingCommand : ViewCommand<UnAuthorizedView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnAuthorizedView) {
            view.completeLoading()
        }
    }

    /**
     * The retry lambda is stored in the command, so a view that receives the command later still
     * calls back into whatever the lambda captured.
     */
    override fun errorLoading(throwable: Throwable, retry: () -> Unit) {
        val command = ErrorLoadingCommand(throwable, retry)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.errorLoading(throwable, retry)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the throwable and retry callback until the queue applies the command to a view.
     */
    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: () -> Unit) : ViewCommand<UnAuthorizedView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnAuthorizedView) {
            view.errorLoading(throwable, retry)
        }
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.startLoading()
        }
        mViewCommands.afterApply(command)
    }

    inner class StartLoadingCommand : ViewCommand<UnAuthorizedView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnAuthorizedView) {
            view.startLoading()
        }
    }

    override fun hideProgressView() {
        val command = HideProgressViewCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.hideProgressView()
        }
        mViewCommands.afterApply(command)
    }

    inner class HideProgressViewCommand : ViewCommand<UnAuthorizedView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnAuthorizedView) {
            view.hideProgressView()
        }
    }

    /**
     * showProgressView and hideProgressView are separate commands, each queued under its own
     * OneExecutionStateStrategy.
     */
    override fun showProgressView() {
        val command = ShowProgressViewCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showProgressView()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowProgressViewCommand : ViewCommand<UnAuthorizedView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnAuthorizedView) {
            view.showProgressView()
        }
    }

    /**
     * The command keeps the text passed at call time, so a queued message shows that value when it
     * is applied.
     */
    override fun showMessage(text: String) {
        val command = ShowMessageCommand(text)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showMessage(text)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val text: String) : ViewCommand<UnAuthorizedView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnAuthorizedView) {
            view.showMessage(text)
        }
    }

    /**
     * With SkipStrategy the command is not kept in the queue, so the call reaches only views
     * attached right now; with none attached, the animation is dropped.
     */
    override fun startAnimation() {
        val command = StartAnimationCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.startAnimation()
        }
        mViewCommands.afterApply(command)
    }

    inner class StartAnimationCommand : ViewCommand<UnAuthorizedView>("startAnimation", SkipStrategy::class.java) {
        override fun apply(view: UnAuthorizedView) {
            view.startAnimation()
        }
    }

    /**
     * initView is the only command here kept by AddToEndStrategy, so every call stays queued and
     * is replayed in order to views that attach later; two calls mean both are replayed.
     */
    override fun initView(asMode: Boolean) {
        val command = InitViewCommand(asMode)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.initView(asMode)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The strategy class passed here decides how the queue treats the command, so changing it
     * changes what a reattached view receives.
     */
    inner class InitViewCommand(val asMode: Boolean) : ViewCommand<UnAuthorizedView>("initView", AddToEndStrategy::class.java) {
        override fun apply(view: UnAuthorizedView) {
            view.initView(asMode)
        }
    }
}
