/*
 * Lets the MVP library fill the fragment's presenter field: the instance comes from
 * providePresenter on the fragment and is written back into that field.
 */
package com.k.telecom.ui.authorized.mywintab.offers.slide

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `OfferSlideFragment$$PresentersBinder` : PresenterBinder<OfferSlideFragment>() {

    inner class presenterBinder :
        PresenterField<OfferSlideFragment>("presenter", null, OfferSlidePresenter::class.java) {
        override fun bind(target: OfferSlideFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the library passes a presenter of another type.
            target.presenter = presenter as OfferSlidePresenter
        }

        override fun providePresenter(target: OfferSlideFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in OfferSlideFragment>> {
        // Builds a new single-entry list on every call.
        return mutableListOf(presenterBinder())
    }

}
