/*
 * Connects PinCodeFragment's presenter property to the MVP library: it lists one presenter field,
 * gets the instance by calling the fragment's providePresenter and writes the result back into the
 * fragment's presenter property.
 */
package com.k.telecom.ui.unauthorized.login.pincode

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `PinCodeFragment$$PresentersBinder` : PresenterBinder<PinCodeFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PinCodeFragment>> {
        val presenters = ArrayList<PresenterField<in PinCodeFragment>>(1)
        presenters.add(presenterField)
        return presenters
    }

    /**
     * Builds a new field descriptor on every read; getPresenterFields reads it once per call.
     */
    private val presenterField: PresenterField<PinCodeFragment>
        get() {
            return object :
                PresenterField<PinCodeFragment>("presenter", null, PinCodePresenter::class.java) {
                override fun bind(target: PinCodeFragment, presenter: MvpPresenter<*>?) {
                    // The cast throws if the library hands over anything other than a
                    // PinCodePresenter.
                    target.presenter = presenter as PinCodePresenter
                }

                override fun providePresenter(delegated: PinCodeFragment): MvpPresenter<*> {
                    return delegated.providePresenter()
                }
            }
        }
}
