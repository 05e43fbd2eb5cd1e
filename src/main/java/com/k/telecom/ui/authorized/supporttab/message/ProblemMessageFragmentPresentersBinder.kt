/*
 * Tells the MVP library how to attach a presenter to ProblemMessageFragment. It lists one
 * presenter field, named presenter and with no tag. The instance comes from the fragment's
 * providePresenter, and bind writes it back into the fragment's presenter property.
 */
package com.k.telecom.ui.authorized.supporttab.message

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ProblemMessageFragment$$PresentersBinder` : PresenterBinder<ProblemMessageFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ProblemMessageFragment>> {
        val delegates = ArrayList<PresenterField<ProblemMessageFragment>>(1)
        delegates.add(presenterBinder())
        return delegates
    }

    inner class presenterBinder : PresenterField<ProblemMessageFragment>(
			"presenter",
			null,
			ProblemMessagePresenter::class.java) {
		override fun bind(target: ProblemMessageFragment, presenter: MvpPresenter<*>) {
			target.presenter = presenter as ProblemMessagePresenter
		}

		override fun providePresenter(delegated: ProblemMessageFragment): MvpPresenter<*> {
			return delegated.providePresenter()
		}
	}
}
