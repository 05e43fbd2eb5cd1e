/*
 * Tells Moxy which presenter FingerprintProposeFragment holds. Moxy reads the single field listed
 * by getPresenterFields, gets an instance through the fragment's providePresenter, and then writes
 * the stored presenter back into the fragment through bind.
 */
package com.k.telecom.ui.unauthorized.login.pincode.fingerprintpropose

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `FingerprintProposeFragment$$PresentersBinder` : PresenterBinder<FingerprintProposeFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<FingerprintProposeFragment>> {
        // The capacity of 1 matches the one presenter field the fragment declares.
        val presenters = java.util.ArrayList<PresenterField<FingerprintProposeFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * The tag "presenter" keys the stored presenter; no presenter id is given.
     */
    inner class presenterBinder : PresenterField<FingerprintProposeFragment>(
        "presenter",
                null,
                FingerprintProposePresenter::class.java) {
        override fun bind(target: FingerprintProposeFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared for FingerprintProposePresenter; any
            // other presenter type would throw ClassCastException.
            target.presenter = presenter as FingerprintProposePresenter
        }

        override fun providePresenter(fragment: FingerprintProposeFragment): MvpPresenter<*> = fragment.providePresenter()
    }
}
