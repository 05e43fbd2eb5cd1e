/*
 * Moxy binder that fills CallCenterFragment.presenter: Moxy reads the single field from
 * getPresenterFields, obtains the instance via the fragment's own providePresenter and stores it
 * with bind.
 */
package com.k.telecom.ui.authorized.supporttab.callcenter

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binder for CallCenterFragment; Moxy takes the Dagger-injected presenter through providePresenter.
 */
class `CallCenterFragment$$PresentersBinder` : PresenterBinder<CallCenterFragment>() {
    inner class presenterBinder : PresenterField<CallCenterFragment>("presenter", null, CallCenterPresenter::class.java) {
        override fun bind(target: CallCenterFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if the presenter is of any other type.
            target.presenter = presenter as CallCenterPresenter
        }

        override fun providePresenter(delegated: CallCenterFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<CallCenterFragment>> {
        // A fresh list with one field on every call, sized for exactly that entry.
        val presenters = ArrayList<PresenterField<CallCenterFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }
}
