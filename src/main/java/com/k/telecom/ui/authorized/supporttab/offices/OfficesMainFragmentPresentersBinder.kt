package com.k.telecom.ui.authorized.supporttab.offices

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Binds the presenter field of the fragment for Moxy and takes the instance from providePresenter.
 */
class `OfficesMainFragment$$PresentersBinder` : PresenterBinder<OfficesMainFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<OfficesMainFragment>> =
        mutableListOf<PresenterField<OfficesMainFragment>>().apply {
            add(presenterBinder())
        }

    /**
     * Tag "presenter" and a null presenter id, with the presenter class as the type; Moxy resolves
     * the instance through providePresenter.
     */
    inner class presenterBinder : PresenterField<OfficesMainFragment>(
        "presenter", null, OfficesMainPresenter::class.java
    ) {
        override fun bind(target: OfficesMainFragment, presenter: MvpPresenter<*>) {
            // This cast only holds because providePresenter always returns an
            // OfficesMainPresenter.
            target.presenter = presenter as OfficesMainPresenter
        }

        override fun providePresenter(delegateTarget: OfficesMainFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
