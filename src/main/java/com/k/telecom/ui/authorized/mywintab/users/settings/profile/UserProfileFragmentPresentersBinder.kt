/*
 * Tells Moxy which field of UserProfileFragment holds its presenter and how to get and assign it.
 * getPresenterFields returns a single entry: its providePresenter delegates to the fragment's own
 * providePresenter, and bind stores the instance Moxy keeps back into the fragment's field.
 */
package com.k.telecom.ui.authorized.mywintab.users.settings.profile

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `UserProfileFragment$$PresentersBinder` : PresenterBinder<UserProfileFragment>() {


    override fun getPresenterFields(): List<PresenterField<UserProfileFragment>> {
        val presenters = ArrayList<PresenterField<UserProfileFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * The tag "presenter" is the field's name; no presenter id is given.
     */
    inner class presenterBinder : PresenterField<UserProfileFragment>(
            "presenter",
            null,
            UserProfilePresenter::class.java) {
        override fun bind(fragment: UserProfileFragment, presenter: MvpPresenter<*>) {
            // The cast holds because Moxy passes back the instance that providePresenter returned
            // for this field.
            fragment.presenter = presenter as UserProfilePresenter
        }

        override fun providePresenter(fragment: UserProfileFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
