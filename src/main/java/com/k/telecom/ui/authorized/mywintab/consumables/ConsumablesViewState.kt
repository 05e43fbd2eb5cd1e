/*
 * Stands between the presenter and any attached ConsumablesView, and records each call as a
 * command so that a view attaching later can catch up. Every method builds its command and
 * registers it with mViewCommands.beforeApply. Only when views are attached does it call each of
 * them directly and then afterApply. The strategy on each command decides what survives: initView
 * uses AddToEndStrategy and stays queued for replay to recreated views. The loading, progress and
 * message commands use OneExecutionStateStrategy and are dropped once applied.
 */
package com.k.telecom.ui.authorized.mywintab.consumables

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.k.telecom.data.Consumable

class `ConsumablesView$$State` : MvpViewState<ConsumablesView>(), ConsumablesView {
    override fun completeLoading() {
        val command = CompleteLoadingCommand()
        // beforeApply runs before the view check so the command is queued even when no view is
        // attached, and a view attaching later receives it from the queue.
        this.mViewCommands.beforeApply(command)
        if(this.hasNotView()) {
            return
        } else {
            // Several views can be attached at once, and each one receives the call.
            val iterator = this.mViews.iterator()

            while(iterator.hasNext()) {
                val view = iterator.next()
                view.completeLoading()
            }

            // afterApply runs only after delivery, which lets the strategy drop a one-shot command
            // from the queue.
            this.mViewCommands.afterApply(command)
        }
    }

    override fun errorLoading(throwable: Throwable, retry: Function0<Unit>) {
        // The retry callback is stored in the command, so a view attaching later can still offer
        // it.
        val command = ErrorLoadingCommand(throwable, retry)
        this.mViewCommands.beforeApply(command)
        if(this.hasNotView()) {
            return
        } else {
            val iterator = this.mViews.iterator()

            while(iterator.hasNext()) {
                val view = iterator.next()
                view.errorLoading(throwable, retry)
            }

            this.mViewCommands.afterApply(command)
        }
    }

    override fun hideProgressView() {
        val command = HideProgressViewCommand()
        this.mViewCommands.beforeApply(command)
        if(this.hasNotView()) {
            return
        } else {
            val iterator = this.mViews.iterator()

            while(iterator.hasNext()) {
                val view = iterator.next()
                view.hideProgressView()
            }

            this.mViewCommands.afterApply(command)
        }
    }

    override fun initView(consumable: Consumable) {
        // Example: calling initView twice with no view attached queues both commands. On attach
        // both replay in order, and because initView replaces the adapter list, the later
        // Consumable is what stays on screen.
        val command = InitViewCommand(consumable)
        this.mViewCommands.beforeApply(command)
        if(this.hasNotView()) {
            return
        } else {
            val iterator = this.mViews.iterator()

            while(iterator.hasNext()) {
                val view = iterator.next()
                view.initView(consumable)
            }

            this.mViewCommands.afterApply(command)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        this.mViewCommands.beforeApply(command)
        if(this.hasNotView()) {
            return
        } else {
            val iterator = this.mViews.iterator()

            while(iterator.hasNext()) {
                val view = iterator.next()
                view.showMessage(message)
            }

            this.mViewCommands.afterApply(command)
        }
    }

    override fun showProgressView() {
        val command = ShowProgressViewCommand()
        this.mViewCommands.beforeApply(command)
        if(this.hasNotView()) {
            return
        } else {
            val iterator = this.mViews.iterator()

            while(iterator.hasNext()) {
                val view = iterator.next()
                view.showProgressView()
            }

            this.mViewCommands.afterApply(command)
        }
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        this.mViewCommands.beforeApply(command)
        if(this.hasNotView()) {
            return
        } else {
            val iterator = this.mViews.iterator()

            while(iterator.hasNext()) {
                val view = iterator.next()
                view.startLoading()
            }

            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The queue replays these command classes: apply repeats the original call with the captured
     * arguments, and the string is the command's tag.
     */
    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: () -> Unit) : ViewCommand<ConsumablesView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ConsumablesView) {
            v.errorLoading(this.throwable, this.retry)
        }
    }

    inner class CompleteLoadingCommand : ViewCommand<ConsumablesView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ConsumablesView) {
            v.completeLoading()
        }
    }

    inner class StartLoadingCommand : ViewCommand<ConsumablesView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ConsumablesView) {
            v.startLoading()
        }
    }

    inner class HideProgressViewCommand : ViewCommand<ConsumablesView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ConsumablesView) {
            v.hideProgressView()
        }
    }

    inner class ShowProgressViewCommand : ViewCommand<ConsumablesView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ConsumablesView) {
            v.showProgressView()
        }
    }

    inner class ShowMessageCommand(val text: String) : ViewCommand<ConsumablesView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ConsumablesView) {
            v.showMessage(this.text)
        }
    }

    /**
     * This is the only command using AddToEndStrategy, so it is kept after delivery and applied
     * again when a view reattaches.
     */
    inner class InitViewCommand(val consumable: Consumable) : ViewCommand<ConsumablesView>("initView", AddToEndStrategy::class.java) {
        override fun apply(v: ConsumablesView) {
            v.initView(this.consumable)
        }
    }
}
