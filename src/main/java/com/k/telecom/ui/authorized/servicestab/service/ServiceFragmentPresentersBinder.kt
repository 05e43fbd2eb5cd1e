/*
 * Tells the MVP library how to fill ServiceFragment's presenter field. getPresenterFields returns
 * one binding; its providePresenter delegates to the fragment's own providePresenter, and bind
 * stores the library's presenter into target.presenter.
 */
package com.k.telecom.ui.authorized.servicestab.service

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ServiceFragment$$PresentersBinder` : PresenterBinder<ServiceFragment>() {
    /**
     * The tag "presenter" is the field's name; no presenter id is given.
     */
    inner class presenterBinder : PresenterField<ServiceFragment>(
        "presenter",
        null,
        ServicePresenter::class.java
    ) {
        override fun bind(target: ServiceFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the library passes any presenter that is not a
            // ServicePresenter.
            target.presenter = presenter as ServicePresenter
        }

        override fun providePresenter(delegated: ServiceFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<ServiceFragment>> {
        // Capacity 1 matches the single presenter field bound for this fragment.
        val list: MutableList<PresenterField<ServiceFragment>> = ArrayList(1)
        list.add(presenterBinder())
        return list
    }
}
