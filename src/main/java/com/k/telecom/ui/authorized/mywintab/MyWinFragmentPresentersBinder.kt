/*
 * Lets Moxy obtain MyWinFragment's presenter and store it back into the fragment's presenter
 * field. getPresenterFields returns a one-element list holding a presenterBinder. That binder's
 * providePresenter delegates to the fragment's @ProvidePresenter method, and its bind casts the
 * instance to MyWinPresenter before assigning it.
 */
package com.k.telecom.ui.authorized.mywintab

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `MyWinFragment$$PresentersBinder` : PresenterBinder<MyWinFragment>() {
    /**
     * Tag "presenter" (the field name) and a null presenter id; a single presenter is bound per
     * fragment.
     */
    inner class presenterBinder : PresenterField<MyWinFragment>(
        "presenter",
        null,
        MyWinPresenter::class.java
    ) {
        public override fun bind(
            target: MyWinFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws if Moxy passes a presenter of any other class.
            target.presenter = presenter as MyWinPresenter
        }

        public override fun providePresenter(delegated: MyWinFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<MyWinFragment>> = ArrayList<PresenterField<MyWinFragment>>(1).apply {
        add(presenterBinder())
    }
}
