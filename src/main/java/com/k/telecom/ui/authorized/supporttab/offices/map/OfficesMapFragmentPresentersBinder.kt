/*
 * Moxy binder for OfficesMapFragment: getPresenterFields reports one field, and providePresenter
 * obtains the instance from the fragment, which also passes it the argument offices. bind then
 * stores the instance in the fragment.
 */
package com.k.telecom.ui.authorized.supporttab.offices.map

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binder for OfficesMapFragment; Moxy takes the Dagger-injected presenter through providePresenter.
 */
class `OfficesMapFragment$$PresentersBinder` : PresenterBinder<OfficesMapFragment>() {
    inner class presenterBinder : PresenterField<OfficesMapFragment>("presenter", null, OfficesMapPresenter::class.java) {
        override fun bind(target: OfficesMapFragment, presenter: MvpPresenter<*>) {
            // The cast fails with an exception for any other presenter type.
            target.presenter = presenter as OfficesMapPresenter
        }

        override fun providePresenter(delegated: OfficesMapFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<OfficesMapFragment>> {
        // One field, so the list is sized to one.
        val presenters = ArrayList<PresenterField<OfficesMapFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }
}
