/*
 * Tells Moxy that ConsumablesFragment has one presenter field. Moxy gets the instance from the
 * fragment's providePresenter, which returns the injected presenter, and bind then writes it back
 * into that field.
 */
package com.k.telecom.ui.authorized.mywintab.consumables

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ConsumablesFragment$$PresentersBinder` : PresenterBinder<ConsumablesFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ConsumablesFragment>> {
        return mutableListOf<PresenterField<ConsumablesFragment>>().apply {
        add(presenterBinder())}
    }

    /**
     * Describes the field named "presenter" (its tag) of type ConsumablesPresenter, with a null
     * presenter id.
     */
    inner class presenterBinder : PresenterField<ConsumablesFragment>(
        "presenter",
        null,
        ConsumablesPresenter::class.java
    ) {
        override fun bind(target: ConsumablesFragment, presenter: MvpPresenter<*>?) {
            // A presenter of any type other than ConsumablesPresenter makes this cast throw
            // ClassCastException.
            target.presenter = presenter as ConsumablesPresenter
        }

        override fun providePresenter(delegated: ConsumablesFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
