/*
 * Lists the single presenter field of UnAuthorizedFragment for Moxy. Moxy creates the presenter
 * through the fragment's providePresenter and assigns the stored instance back through bind.
 */
package com.k.telecom.ui.unauthorized.main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `UnAuthorizedFragment$$PresentersBinder` : PresenterBinder<UnAuthorizedFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<UnAuthorizedFragment>> {
        val presenters = java.util.ArrayList<PresenterField<UnAuthorizedFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * The tag "presenter" keys the stored instance, and the null argument means no presenter id is
     * set.
     */
    inner class presenterBinder : PresenterField<UnAuthorizedFragment>(
        "presenter",
                null,
                UnAuthorizedPresenter::class.java) {
        override fun bind(target: UnAuthorizedFragment, presenter: MvpPresenter<*>) {
            // Any presenter that is not an UnAuthorizedPresenter would fail this cast with
            // ClassCastException.
            target.presenter = presenter as UnAuthorizedPresenter
        }

        override fun providePresenter(fragment: UnAuthorizedFragment): MvpPresenter<*> = fragment.providePresenter()
    }
}
