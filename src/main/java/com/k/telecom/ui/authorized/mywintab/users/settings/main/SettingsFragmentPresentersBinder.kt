/*
 * Lets Moxy place a SettingsPresenter into SettingsFragment. The binder lists one presenter field:
 * providePresenter asks the fragment for the instance, and bind writes it into target.presenter.
 */
package com.k.telecom.ui.authorized.mywintab.users.settings.main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `SettingsFragment$$PresentersBinder` : PresenterBinder<SettingsFragment>() {
    override fun getPresenterFields(): List<PresenterField<SettingsFragment>> {
        return ArrayList<PresenterField<SettingsFragment>>(1).apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<SettingsFragment>("presenter", null, SettingsPresenter::class.java) {

        override fun bind(target: SettingsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the provided presenter is not a
            // SettingsPresenter.
            target.presenter = presenter as SettingsPresenter
        }

        override fun providePresenter(target: SettingsFragment): MvpPresenter<*> = target.providePresenter()
    }
}
