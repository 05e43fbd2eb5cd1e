/*
 * Moxy binder for FaqFragment with one PresenterField for its presenter property. providePresenter
 * delegates to the fragment's own providePresenter, and bind writes the resolved presenter back
 * into the field.
 */
package com.k.telecom.ui.authorized.supporttab.faq

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `FaqFragment$$PresentersBinder` : PresenterBinder<FaqFragment>() {
    override fun getPresenterFields(): List<PresenterField<FaqFragment>> {
        return mutableListOf<PresenterField<FaqFragment>>(presenterBinder())
    }

    inner class presenterBinder : PresenterField<FaqFragment>("presenter", null, FaqPresenter::class.java) {
        override fun bind(fragment: FaqFragment, presenter: MvpPresenter<*>?) {
            // This cast fails if Moxy passes anything other than a FaqPresenter.
            fragment.presenter = presenter as FaqPresenter
        }

        override fun providePresenter(delegated: FaqFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}
