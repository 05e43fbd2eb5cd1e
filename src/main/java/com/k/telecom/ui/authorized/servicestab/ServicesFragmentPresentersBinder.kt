/*
 * Tells the MVP library about ServicesFragment's single presenter field: the instance comes from
 * the fragment's providePresenter, and once bound it is written back into the fragment's presenter
 * field.
 */
package com.k.telecom.ui.authorized.servicestab

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ServicesFragment$$PresentersBinder` : PresenterBinder<ServicesFragment>() {
    /**
     * The tag "presenter" is the field's name; no presenter id is given.
     */
    inner class presenterBinder : PresenterField<ServicesFragment>("presenter", null, ServicesPresenter::class.java) {
        override fun bind(target: ServicesFragment, presenter: MvpPresenter<*>) {
            // The cast expects a ServicesPresenter; any other presenter type throws
            // ClassCastException.
            target.presenter = presenter as ServicesPresenter
        }

        override fun providePresenter(delegated: ServicesFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<ServicesFragment>> {
        // Capacity 1 matches the single presenter field.
        val presenters = ArrayList<PresenterField<ServicesFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }
}
