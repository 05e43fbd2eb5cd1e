/*
 * Lets the MVP library reach SplashFragment's presenter field. It reports one field, gets the
 * presenter from the fragment's providePresenter and writes the bound instance back into that
 * field.
 */
package com.k.telecom.ui.splash

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `SplashFragment$$PresentersBinder` : PresenterBinder<SplashFragment>() {
    override fun getPresenterFields(): List<PresenterField<SplashFragment>> {
        return ArrayList<PresenterField<SplashFragment>>(1).apply {
            add(presenterBinder())
        }
    }

    /**
     * The tag "presenter" (the field's name) keys the stored presenter; no presenter id is given.
     */
    inner class presenterBinder : PresenterField<SplashFragment>("presenter", null, SplashPresenter::class.java) {

        override fun bind(target: SplashFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with SplashPresenter as its class.
            target.presenter = presenter as SplashPresenter
        }

        override fun providePresenter(target: SplashFragment): MvpPresenter<*> = target.providePresenter()
    }
}
