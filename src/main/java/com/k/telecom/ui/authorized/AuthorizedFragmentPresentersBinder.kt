/*
 * Connects the fragment's single presenter field to Moxy. The field is described by its name, a
 * null tag and the AuthorizedPresenter class. The instance comes from the fragment's
 * providePresenter and is assigned back through bind.
 */
package com.k.telecom.ui.authorized

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class `AuthorizedFragment$$PresentersBinder` : PresenterBinder<AuthorizedFragment>() {

    inner class presenterBinder : PresenterField<AuthorizedFragment>(
        "presenter",
        null,
        AuthorizedPresenter::class.java
    ) {
        override fun bind(target: AuthorizedFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AuthorizedPresenter
        }

        override fun providePresenter(target: AuthorizedFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<AuthorizedFragment>> {
        val list = ArrayList<PresenterField<AuthorizedFragment>>(1)
        // Only one entry, because the fragment declares only one presenter field.
        list.add(presenterBinder())
        return list
    }
}
