/*
 * Connects the fragment to Moxy's presenter handling. Its single field entry gets the presenter
 * from the fragment's providePresenter and writes it back into the fragment's presenter property.
 */
package com.k.telecom.ui.authorized.mywintab.users.confirmadduser

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `AddUserConfirmFragment$$PresentersBinder` : PresenterBinder<AddUserConfirmFragment>() {
    inner class presenterBinder :
        PresenterField<AddUserConfirmFragment>("presenter", null, AddUserConfirmPresenter::class.java) {
        override fun bind(target: AddUserConfirmFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes back the presenter that providePresenter returned.
            target.presenter = presenter as AddUserConfirmPresenter
        }

        override fun providePresenter(delegated: AddUserConfirmFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<AddUserConfirmFragment>> {
        val presenterFields: MutableList<PresenterField<AddUserConfirmFragment>> =
            ArrayList(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }
}
