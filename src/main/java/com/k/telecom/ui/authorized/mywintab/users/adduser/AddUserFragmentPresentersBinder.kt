/*
 * Tells the MVP library which fragment field holds its presenter: one field named presenter, with
 * a null tag, of type AddUserPresenter.
 */
package com.k.telecom.ui.authorized.mywintab.users.adduser

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `AddUserFragment$$PresentersBinder` : PresenterBinder<AddUserFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<AddUserFragment>> {
        val presenterFields = ArrayList<PresenterField<AddUserFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<AddUserFragment>(
            "presenter",
            null,
            AddUserPresenter::class.java
    ) {
        override fun bind(target: AddUserFragment, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as AddUserPresenter
        }

        /**
         * Delegates to the fragment, which returns its injected presenter, and bind then writes
         * the library's instance back into that field through a cast.
         */
        override fun providePresenter(target: AddUserFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
