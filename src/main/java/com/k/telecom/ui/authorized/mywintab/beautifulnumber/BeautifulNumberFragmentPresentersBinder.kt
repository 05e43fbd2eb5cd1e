/*
 * Lets Moxy bind the fragment's single presenter field. getPresenterFields lists one
 * PresenterField named "presenter" for BeautifulNumberPresenter. Its providePresenter asks the
 * fragment for the instance, and bind writes that presenter back into the field.
 */
package com.k.telecom.ui.authorized.mywintab.beautifulnumber

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `BeautifulNumberFragment$$PresentersBinder` : PresenterBinder<BeautifulNumberFragment>() {
    override fun getPresenterFields(): List<PresenterField<in BeautifulNumberFragment>> {
        return mutableListOf<PresenterField<in BeautifulNumberFragment>>().apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<BeautifulNumberFragment>(
        "presenter",
        null,
        BeautifulNumberPresenter::class.java
    ) {
        override fun bind(target: BeautifulNumberFragment, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as BeautifulNumberPresenter
        }

        override fun providePresenter(delegated: BeautifulNumberFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
