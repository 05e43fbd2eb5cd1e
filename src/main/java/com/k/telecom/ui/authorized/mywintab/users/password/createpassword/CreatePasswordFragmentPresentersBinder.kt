/*
 * Tells the MVP library how to fill CreatePasswordFragment's presenter. It describes one field
 * named presenter, of type CreatePasswordPresenter, which is created through the fragment's own
 * providePresenter and assigned in bind.
 */
package com.k.telecom.ui.authorized.mywintab.users.password.createpassword

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `CreatePasswordFragment$$PresentersBinder` : PresenterBinder<CreatePasswordFragment>() {
    override fun getPresenterFields(): List<PresenterField<CreatePasswordFragment>> {
        return ArrayList<PresenterField<CreatePasswordFragment>>(1).apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<CreatePasswordFragment>("presenter", null, CreatePasswordPresenter::class.java) {

        override fun bind(target: CreatePasswordFragment, presenter: MvpPresenter<*>) {
            // The cast fails with ClassCastException if any other presenter type is passed in.
            target.presenter = presenter as CreatePasswordPresenter
        }

        override fun providePresenter(target: CreatePasswordFragment): MvpPresenter<*> = target.providePresenter()
    }
}
