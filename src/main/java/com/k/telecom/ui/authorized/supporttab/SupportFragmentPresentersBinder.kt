/*
 * Lets Moxy create and attach SupportFragment's presenter: Moxy asks getPresenterFields for the
 * fields to fill, gets the instance from providePresenter and writes it back through bind.
 */
package com.k.telecom.ui.authorized.supporttab

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binder for SupportFragment; Moxy takes the Dagger-injected presenter through providePresenter.
 */
class `SupportFragment$$PresentersBinder` : PresenterBinder<SupportFragment>() {
    /**
     * Describes the single presenter field, named "presenter", of type SupportPresenter.
     */
    inner class presenterBinder : PresenterField<SupportFragment>("presenter", null, SupportPresenter::class.java) {
        override fun bind(target: SupportFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy ever hands over a presenter of another type.
            target.presenter = presenter as SupportPresenter
        }

        override fun providePresenter(delegated: SupportFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<SupportFragment>> {
        val presenters = ArrayList<PresenterField<SupportFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }
}
