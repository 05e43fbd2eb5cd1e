/*
 * Tells the MVP library how to fill the fragment's presenter field. It lists a single
 * PresenterField, which asks the fragment's providePresenter for the instance and then assigns it
 * back to fragment.presenter.
 */
package com.k.telecom.ui.authorized.mywintab.beautifulnumber.filter

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `BeautifulNumberFilterFragment$$PresentersBinder` : PresenterBinder<BeautifulNumberFilterFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<BeautifulNumberFilterFragment>> {
        // The capacity of 1 matches the one presenter field.
        return ArrayList<PresenterField<BeautifulNumberFilterFragment>>(1)
            .also {
                it.add(presenterBinder())
            }
    }

    /**
     * Describes the field named "presenter" with a null tag and the presenter class. bind casts
     * its argument, so a presenter of any other type throws ClassCastException.
     */
    inner class presenterBinder : PresenterField<BeautifulNumberFilterFragment>(
        "presenter",
        null,
        BeautifulNumberFilterPresenter::class.java
    ) {

        override fun bind(fragment: BeautifulNumberFilterFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as BeautifulNumberFilterPresenter
        }

        override fun providePresenter(fragment: BeautifulNumberFilterFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }

    }

}
