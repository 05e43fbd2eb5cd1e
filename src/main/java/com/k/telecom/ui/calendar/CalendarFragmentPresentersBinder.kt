/*
 * Connects CalendarFragment's presenter property to the MVP library. It declares one presenter
 * field, whose instance comes from the fragment's providePresenter and is then written back into
 * fragment.presenter.
 */
package com.k.telecom.ui.calendar

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `CalendarFragment$$PresentersBinder` : PresenterBinder<CalendarFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<CalendarFragment>> {

        return ArrayList<PresenterField<CalendarFragment>>(1).also {
            it.add(presenterBinder())
        }

    }

    /**
     * The field is registered under the name "presenter" with a null tag.
     */
    inner class presenterBinder : PresenterField<CalendarFragment>("presenter",null, CalendarPresenter::class.java) {

        override fun bind(fragment: CalendarFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as CalendarPresenter
        }

        override fun providePresenter(fragment: CalendarFragment) = fragment.providePresenter()

    }

}
