/*
 * Tells Moxy that RatesFragment has one presenter field, named presenter, of type RatesPresenter.
 * providePresenter takes the instance from the fragment, and bind writes the presenter Moxy keeps
 * back into that field.
 */
package com.k.telecom.ui.authorized.mywintab.rate.rates

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Used to bind [RatesFragment] with [RatesPresenter]
 */
class `RatesFragment$$PresentersBinder`: PresenterBinder<RatesFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<RatesFragment>> {
        return mutableListOf(
                presenterBinder()
        )
    }

    inner class presenterBinder : PresenterField<RatesFragment>(
            "presenter", null,
            RatesPresenter::class.java
    ) {
        override fun bind(ratesFragment: RatesFragment, mvpPresenter: MvpPresenter<*>) {
            ratesFragment.presenter = mvpPresenter as RatesPresenter
        }

        /**
         * Moxy uses the fragment's injected presenter rather than creating a new one.
         */
        override fun providePresenter(ratesFragment: RatesFragment): MvpPresenter<*> {
            return ratesFragment.providePresenter()
        }
    }
}
