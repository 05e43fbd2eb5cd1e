/*
 * Lets Moxy attach PaymentPresenter to PaymentFragment. The single PresenterField names the
 * presenter field, asks the fragment for its instance through providePresenter, and writes the
 * instance Moxy keeps back into that field.
 */
package com.k.telecom.ui.authorized.mywintab.payments

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Used to bind [PaymentFragment] with [PaymentPresenter]
 */
class `PaymentFragment$$PresentersBinder`: PresenterBinder<PaymentFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<PaymentFragment>> {
        // One entry, matching the fragment's one @InjectPresenter field.
        return mutableListOf(
                presenterBinder()
        )
    }

    inner class presenterBinder : PresenterField<PaymentFragment>(
            "presenter", null,
            PaymentPresenter::class.java
    ) {
        override fun bind(paymentFragment: PaymentFragment, mvpPresenter: MvpPresenter<*>) {
            // The cast holds because this field is declared with PaymentPresenter as its presenter
            // class.
            paymentFragment.presenter = mvpPresenter as PaymentPresenter
        }

        override fun providePresenter(paymentFragment: PaymentFragment): MvpPresenter<*> {
            // Returns the instance Dagger injected into the fragment.
            return paymentFragment.providePresenter()
        }
    }
}
