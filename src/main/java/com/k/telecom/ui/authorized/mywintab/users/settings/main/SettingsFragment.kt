/*
 * Settings menu screen that sends taps on the profile, security and back icons to the matching
 * presenter methods. The presenter is injected into the lateinit field and then handed to the
 * presentation framework.
 */
package com.k.telecom.ui.authorized.mywintab.users.settings.main

import android.os.Bundle
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.k.telecom.R
import com.k.telecom.di.FragmentComponent
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.utils.extensions.clicker
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_settings.view.*

class SettingsFragment : BaseFragment(), SettingsView {

    @Inject
    @InjectPresenter
    lateinit var presenter: SettingsPresenter

    override val layoutId = R.layout.fragment_settings

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    // Clicks are wired here, so presenter methods are reachable only after the view exists.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.ivProfile.clicker(presenter::profilePressed)
        view.ivSecurity.clicker(presenter::securityPressed)
        view.ivBack.clicker(presenter::backPressed)
    }

    @ProvidePresenter
    fun providePresenter(): SettingsPresenter {
        // Reuses the injected presenter, so inject must have run before the framework asks for it.
        return presenter
    }
}
