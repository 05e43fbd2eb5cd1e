/*
 * Routes every PaymentView call through Moxy's view state, so calls made while no view is attached
 * are kept rather than lost. Each method wraps its arguments in a ViewCommand and lets that
 * command's strategy update the shared mViewCommands queue. If views are attached in mViews, it
 * then calls the same method on each view and lets the strategy clean up. Loading, progress and
 * message commands use OneExecutionStateStrategy, so a view receives them once. Confirm-button,
 * field-error and 3DS commands use AddToEndStrategy, so they are replayed to any view that
 * attaches later.
 */
package com.k.telecom.ui.authorized.mywintab.payments

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.k.telecom.data.Transaction

/**
 * The presenter talks to this object as its PaymentView; the tag string passed to each ViewCommand
 * names the view method that command replays.
 */
class `PaymentView$$State` : MvpViewState<PaymentView>(), PaymentView {

    /**
     * Keeps both the throwable and the retry callback, so a view that attaches later receives
     * exactly the pair passed to errorLoading.
     */
    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: () -> Unit) : ViewCommand<PaymentView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PaymentView) {
            view.errorLoading(throwable, retry)
        }
    }

    override fun errorLoading(throwable: Throwable, retry: () -> Unit) {
        ErrorLoadingCommand(throwable, retry).apply {
            // beforeApply adds the command to the queue according to its strategy, and it runs
            // before the attached-view check so the command is recorded even when no view is
            // present.
            mViewCommands.beforeApply(this)
            // With no view attached the method returns early and skips afterApply, so a
            // one-execution command stays queued until a view attaches and receives it.
            if (hasNotView()) return
            for (view in mViews) {
                view.errorLoading(throwable, retry)
            }
            // For OneExecutionStateStrategy, afterApply removes the command again, so views that
            // attach later do not receive it a second time.
            mViewCommands.afterApply(this)
        }
    }

    inner class CompleteLoadingCommand : ViewCommand<PaymentView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PaymentView) {
            view.completeLoading()
        }
    }

    override fun completeLoading() {
        CompleteLoadingCommand().apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in mViews) {
                view.completeLoading()
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * As with the other one-execution commands here, a startLoading issued before any view
     * attaches is delivered once, when a view attaches.
     */
    inner class StartLoadingCommand : ViewCommand<PaymentView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PaymentView) {
            view.startLoading()
        }
    }

    override fun startLoading() {
        StartLoadingCommand().apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in mViews) {
                view.startLoading()
            }
            mViewCommands.afterApply(this)
        }
    }

    inner class HideProgressViewCommand : ViewCommand<PaymentView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PaymentView) {
            view.hideProgressView()
        }
    }

    override fun hideProgressView() {
        HideProgressViewCommand().apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in mViews) {
                view.hideProgressView()
            }
            mViewCommands.afterApply(this)
        }
    }

    inner class ShowProgressViewCommand : ViewCommand<PaymentView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PaymentView) {
            view.showProgressView()
        }
    }

    override fun showProgressView() {
        ShowProgressViewCommand().apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in mViews) {
                view.showProgressView()
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * A message shown to an attached view is removed from the queue afterwards, so it is not shown
     * again when a view reattaches.
     */
    inner class ShowMessageCommand(val text: String) : ViewCommand<PaymentView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PaymentView) {
            view.showMessage(text)
        }
    }

    override fun showMessage(text: String) {
        ShowMessageCommand(text).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in mViews) {
                view.showMessage(text)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * AddToEndStrategy keeps every call in the queue, and a view that attaches later receives all
     * of them in order; for example, false followed by true replays as disabled, then enabled,
     * ending enabled.
     */
    inner class UpdateBtnConfirmStatusCommand(val isEnabled: Boolean) : ViewCommand<PaymentView>("updateBtnConfirmStatus", AddToEndStrategy::class.java) {
        override fun apply(view: PaymentView) {
            view.updateBtnConfirmStatus(isEnabled)
        }
    }

    override fun updateBtnConfirmStatus(isEnabled: Boolean) {
        UpdateBtnConfirmStatusCommand(isEnabled).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in mViews) {
                view.updateBtnConfirmStatus(isEnabled)
            }
            // afterApply has no effect under AddToEndStrategy, so this command stays queued after
            // it has been delivered.
            mViewCommands.afterApply(this)
        }
    }

    inner class VisibilityAmountErrorCommand(val isShow: Boolean) : ViewCommand<PaymentView>("visibilityAmountError", AddToEndStrategy::class.java) {
        override fun apply(view: PaymentView) {
            view.visibilityAmountError(isShow)
        }
    }

    /**
     * Each call appends another command rather than replacing the previous one, so the queue grows
     * with every toggle, and the last value queued is the state a newly attached view ends up
     * showing.
     */
    override fun visibilityAmountError(isShow: Boolean) {
        VisibilityAmountErrorCommand(isShow).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in mViews) {
                view.visibilityAmountError(isShow)
            }
            mViewCommands.afterApply(this)
        }
    }

    inner class VisibilityCvvErrorCommand(val isShow: Boolean) : ViewCommand<PaymentView>("visibilityCvvError", AddToEndStrategy::class.java) {
        override fun apply(view: PaymentView) {
            view.visibilityCvvError(isShow)
        }
    }

    override fun visibilityCvvError(isShow: Boolean) {
        VisibilityCvvErrorCommand(isShow).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in mViews) {
                view.visibilityCvvError(isShow)
            }
            mViewCommands.afterApply(this)
        }
    }

    inner class VisibilityDateErrorCommand(val isShow: Boolean) : ViewCommand<PaymentView>("visibilityDateError", AddToEndStrategy::class.java) {
        override fun apply(view: PaymentView) {
            view.visibilityDateError(isShow)
        }
    }

    override fun visibilityDateError(isShow: Boolean) {
        VisibilityDateErrorCommand(isShow).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in mViews) {
                view.visibilityDateError(isShow)
            }
            mViewCommands.afterApply(this)
        }
    }

    inner class VisibilityCardNumberErrorCommand(val isShow: Boolean) : ViewCommand<PaymentView>("visibilityCardNumberError", AddToEndStrategy::class.java) {
        override fun apply(view: PaymentView) {
            view.visibilityCardNumberError(isShow)
        }
    }

    override fun visibilityCardNumberError(isShow: Boolean) {
        VisibilityCardNumberErrorCommand(isShow).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in mViews) {
                view.visibilityCardNumberError(isShow)
            }
            mViewCommands.afterApply(this)
        }
    }

    inner class VisibilityPhoneNumberErrorCommand(val isShow: Boolean) : ViewCommand<PaymentView>("visibilityPhoneNumberError", AddToEndStrategy::class.java) {
        override fun apply(view: PaymentView) {
            view.visibilityPhoneNumberError(isShow)
        }
    }

    override fun visibilityPhoneNumberError(isShow: Boolean) {
        VisibilityPhoneNumberErrorCommand(isShow).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in mViews) {
                view.visibilityPhoneNumberError(isShow)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Holds the transaction so the 3DS step can be shown on a view that attaches after the call;
     * under AddToEndStrategy this command is replayed on every later attachment.
     */
    inner class Show3DSCommand(val transaction: Transaction) : ViewCommand<PaymentView>("show3DS", AddToEndStrategy::class.java) {
        override fun apply(view: PaymentView) {
            view.show3DS(transaction)
        }
    }

    override fun show3DS(transaction: Transaction) {
        Show3DSCommand(transaction).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in mViews) {
                view.show3DS(transaction)
            }
            mViewCommands.afterApply(this)
        }
    }

}
