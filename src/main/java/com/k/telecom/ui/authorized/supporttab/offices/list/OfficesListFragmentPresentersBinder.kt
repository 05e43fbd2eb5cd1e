/*
 * Moxy binder for the offices list: its one field takes the presenter from
 * OfficesListFragment.providePresenter, which also hands the argument offices to it, and bind
 * writes the instance back.
 */
package com.k.telecom.ui.authorized.supporttab.offices.list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binder for OfficesListFragment; Moxy takes the Dagger-injected presenter through providePresenter.
 */
class `OfficesListFragment$$PresentersBinder` : PresenterBinder<OfficesListFragment>() {
    inner class presenterBinder : PresenterField<OfficesListFragment>("presenter", null, OfficesListPresenter::class.java) {
        override fun bind(target: OfficesListFragment, presenter: MvpPresenter<*>) {
            // Throws if a presenter of another type is passed.
            target.presenter = presenter as OfficesListPresenter
        }

        override fun providePresenter(delegated: OfficesListFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<OfficesListFragment>> {
        // Returns a new one-element list each time.
        val presenters = ArrayList<PresenterField<OfficesListFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }
}
