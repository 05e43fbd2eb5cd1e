/*
 * Tells the presenter library how to fill LoginBySmsFragment's presenter field. It lists one field
 * entry, named presenter and of type LoginBySmsPresenter. The instance comes from the fragment's
 * providePresenter and is written back to the field by a cast.
 */
package com.k.telecom.ui.unauthorized.login.bysms

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `LoginBySmsFragment$$PresentersBinder` : PresenterBinder<LoginBySmsFragment>() {

    override fun getPresenterFields(): List<PresenterField<LoginBySmsFragment>> {
        val presenterFields = mutableListOf<PresenterField<LoginBySmsFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder :
            PresenterField<LoginBySmsFragment>("presenter", null, LoginBySmsPresenter::class.java) {

        override fun bind(target: LoginBySmsFragment, presenter: MvpPresenter<*>) {
            // The cast throws if a presenter of any other type is supplied.
            target.presenter = presenter as LoginBySmsPresenter
        }

        override fun providePresenter(target: LoginBySmsFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
