/*
 * Lets Moxy manage RateFragment's presenter field through a single PresenterField named
 * "presenter" with a null tag.
 */
package com.k.telecom.ui.authorized.mywintab.rate.rate

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

// Generated code from Moxy. Do not modify!
class `RateFragment$$PresentersBinder` : PresenterBinder<RateFragment>() {
    override fun getPresenterFields(): List<PresenterField<RateFragment>> {
        return mutableListOf<PresenterField<RateFragment>>(presenterBinder())
        }

    /**
     * Moxy gets its instance from the fragment's providePresenter and then stores it back into
     * target.presenter with bind.
     */
    inner class presenterBinder : PresenterField<RateFragment>(
        "presenter",
    null,
        RatePresenter::class.java
    ) {
        override fun bind(target: RateFragment, presenter: MvpPresenter<*>) {
            // The cast succeeds only for RatePresenter instances, matching the class given to the
            // field.
            target.presenter = presenter as RatePresenter
        }

        override fun providePresenter(delegateTarget: RateFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
        }
    }
