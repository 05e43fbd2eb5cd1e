/*
 * Relays SplashView calls to the attached splash views and queues them as commands for views that
 * attach later. Each method builds a command, records it, returns early while the state is
 * restoring, otherwise calls each view and then marks the command applied. Every command here uses
 * the one-execution strategy, so none is replayed to a view once it has been delivered.
 */
package com.k.telecom.ui.splash

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

open class `SplashView$$State` : MvpViewState<SplashView>(), SplashView {

    override fun startImageAnimation(asMode: Boolean) {
        // apply only serves as a scope: inside it this is the command, and return leaves
        // startImageAnimation itself.
        StartImageAnimationCommand(asMode).apply {
            viewCommands.beforeApply(this)
            // While restoring, the command is recorded but neither sent nor marked applied, so it
            // stays queued.
            if (isInRestoreState) {
                return
            }
            views.forEach {
                it.startImageAnimation(asMode)
            }
            // Marking it applied drops the one-execution command, so a recreated splash view does
            // not restart the animation.
            viewCommands.afterApply(this)
        }
    }

    /**
     * Holds the asMode flag so a view attaching after the call still starts the right animation.
     */
    inner class StartImageAnimationCommand(val asMode: Boolean) : ViewCommand<SplashView>("startImageAnimation", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.startImageAnimation(asMode)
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
     * The message is shown once; a view recreated afterwards does not show it again.
     */
    inner class ShowMessageCommand(val text: String) : ViewCommand<SplashView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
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

    inner class StartLoadingCommand : ViewCommand<SplashView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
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

    inner class CompleteLoadingCommand : ViewCommand<SplashView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.completeLoading()
        }
    }

    /**
     * The same order as the other methods: record, skip while restoring, deliver, mark applied.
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

    /**
     * Keeps the retry lambda with the error so a view that receives it later can still retry.
     */
    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: () -> Unit) : ViewCommand<SplashView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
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
    inner class ShowProgressViewCommand : ViewCommand<SplashView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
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

    inner class HideProgressViewCommand : ViewCommand<SplashView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.hideProgressView()
        }
    }
}
