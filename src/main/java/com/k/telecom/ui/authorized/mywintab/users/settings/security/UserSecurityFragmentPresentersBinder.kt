/*
 * Tells Moxy how to fill UserSecurityFragment's presenter field. It gives one field entry, which
 * gets its instance from the fragment's providePresenter and writes it back through bind.
 */
package com.k.telecom.ui.authorized.mywintab.users.settings.security

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import java.util.ArrayList

class `UserSecurityFragment$$PresentersBinder` : PresenterBinder<UserSecurityFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<UserSecurityFragment>> {
        // The capacity of 1 matches the single presenter field.
        val presenterFields = ArrayList<PresenterField<UserSecurityFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * The tag "presenter" is the fragment property's name.
     */
    inner class presenterBinder : PresenterField<UserSecurityFragment>("presenter", null, UserSecurityPresenter::class.java) {
        override fun bind(fragment: UserSecurityFragment, presenter: MvpPresenter<*>) {
            // The cast expects the UserSecurityPresenter supplied by providePresenter, and any
            // other type throws ClassCastException.
            fragment.presenter = presenter as UserSecurityPresenter
        }

        /**
         * This hands Moxy the Dagger-injected instance.
         */
        override fun providePresenter(fragment: UserSecurityFragment): MvpPresenter<*> = fragment.providePresenter()
    }
}
