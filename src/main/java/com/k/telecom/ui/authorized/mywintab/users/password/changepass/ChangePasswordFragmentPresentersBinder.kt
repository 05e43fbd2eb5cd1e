/*
 * Connects ChangePasswordFragment's presenter field to the MVP framework. getPresenterFields
 * reports one field. That field's providePresenter asks the fragment for its injected instance,
 * and its bind casts the presenter and assigns it back into fragment.presenter.
 */
package com.k.telecom.ui.authorized.mywintab.users.password.changepass

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

import java.util.ArrayList

class `ChangePasswordFragment$$PresentersBinder` : PresenterBinder<ChangePasswordFragment>() {

    override fun getPresenterFields(): List<PresenterField<ChangePasswordFragment>> {
        val presenters = ArrayList<PresenterField<ChangePasswordFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<ChangePasswordFragment>("presenter",
        null,
        ChangePasswordPresenter::class.java) {

        override fun bind(target: ChangePasswordFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any other presenter type is passed.
            target.presenter = presenter as ChangePasswordPresenter
        }

        override fun providePresenter(delegated: ChangePasswordFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
