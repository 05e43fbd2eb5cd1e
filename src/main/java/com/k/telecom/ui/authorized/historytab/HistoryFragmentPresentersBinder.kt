/*
 * Connects HistoryFragment's presenter field to the MVP library. The single PresenterField, named
 * presenter, gets its instance from the fragment's providePresenter and writes the bound presenter
 * back into the fragment's field.
 */
package com.k.telecom.ui.authorized.historytab

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `HistoryFragment$$PresentersBinder` : PresenterBinder<HistoryFragment>() {

    inner class presenterBinder : PresenterField<HistoryFragment>("presenter", null, HistoryPresenter::class.java) {
        override fun bind(target: HistoryFragment, presenter: MvpPresenter<*>) {
            // The cast matches the HistoryPresenter class declared for this field.
            target.presenter = presenter as HistoryPresenter
        }

        override fun providePresenter(view: HistoryFragment): MvpPresenter<*>? {
            return view.providePresenter()
        }

    }

    override fun getPresenterFields(): MutableList<PresenterField<HistoryFragment>> {
        val presenterFields = ArrayList<PresenterField<HistoryFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }
}
