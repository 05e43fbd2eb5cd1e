/*
 * Tells Moxy how to reach LoginByPasswordFragment's presenter. getPresenterFields returns a single
 * field descriptor. That descriptor's providePresenter calls the fragment's ProvidePresenter
 * method, and its bind writes the presenter Moxy keeps back into the fragment's field.
 */
package com.k.telecom.ui.unauthorized.login.bypassword

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

import java.util.ArrayList

class `LoginByPasswordFragment$$PresentersBinder` : PresenterBinder<LoginByPasswordFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<LoginByPasswordFragment>> {
        val presenterFields = ArrayList<PresenterField<LoginByPasswordFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * The tag "presenter", the null presenter id and the class argument are passed to Moxy to
     * identify this presenter field.
     */
    inner class presenterBinder : PresenterField<LoginByPasswordFragment>("presenter", null, LoginByPasswordPresenter::class.java) {

        override fun bind(target: LoginByPasswordFragment, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy passing the instance created for this field, which is a
            // LoginByPasswordPresenter.
            target.presenter = presenter as LoginByPasswordPresenter
        }

        override fun providePresenter(target: LoginByPasswordFragment): MvpPresenter<*> =
            target.providePresenter()
    }
}
