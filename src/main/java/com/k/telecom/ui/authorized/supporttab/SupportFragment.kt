/*
 * Shows the support tab, which has four item rows that each pass their click to the presenter.
 * Both the hardware back button and an exit request open a confirmation dialog, and only
 * confirming it calls presenter.exit(). The presenter is field-injected and then handed to Moxy
 * through providePresenter, so inject must run before the view touches presenter.
 */
package com.k.telecom.ui.authorized.supporttab

import android.os.Bundle
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.k.telecom.R
import com.k.telecom.control.ItemView
import com.k.telecom.di.FragmentComponent
import com.k.telecom.ui.base.BaseActivity
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.ui.dialogs.ExitDialog
import com.k.telecom.utils.extensions.clicker
import javax.inject.Inject

class SupportFragment : BaseFragment(), SupportView, BaseActivity.ExitListener, BaseActivity.BackButtonPressed {

    @Inject
    @InjectPresenter
    lateinit var presenter: SupportPresenter

    override val layoutId: Int
        get() = R.layout.fragment_support

    /**
     * Back does not pop this screen; it goes through the same confirmation dialog as an explicit
     * exit.
     */
    override fun backButtonPressed() {
        exitPressed()
    }

    override fun exitPressed() {
        // The dialog lives in childFragmentManager, so it is tied to this fragment's lifecycle.
        ExitDialog()
            .apply {
                setListener(object : ExitDialog.ExitDialogListener {
                    override fun onExitPressed() {
                        presenter.exit()
                    }
                })
                show(childFragmentManager, "ExitDialog.TAG")
            }
    }

    /**
     * When asMode is true the contacts row is hidden. requireView throws if this runs before the
     * view exists or after it is destroyed.
     */
    override fun initView(asMode: Boolean) {
        requireView().findViewById<ItemView>(R.id.vContacts).visibility =
            if (asMode) View.GONE else View.VISIBLE
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks are bound after super.onViewCreated, once the layout is inflated. The method
        // references capture the injected presenter.
        requireView().findViewById<ItemView>(R.id.vFaq).clicker(presenter::onFaqPressed)
        requireView().findViewById<ItemView>(R.id.vOffices).clicker(presenter::onOfficesPressed)
        requireView().findViewById<ItemView>(R.id.vContacts).clicker(presenter::onContactsPressed)
        requireView().findViewById<ItemView>(R.id.vMessage).clicker(presenter::onMessagePressed)
    }

    /**
     * Moxy attaches this injected instance instead of creating its own presenter.
     */
    @ProvidePresenter
    fun providePresenter(): SupportPresenter = presenter
}
