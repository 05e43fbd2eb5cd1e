/*
 * Shows a screen offering fingerprint login and sends its two button taps to a Moxy presenter. The
 * presenter field is filled by the dependency component through inject(component), and
 * providePresenter hands that same instance to Moxy. Because the field is lateinit, reading it
 * before injection throws UninitializedPropertyAccessException.
 */
package com.k.telecom.ui.unauthorized.login.pincode.fingerprintpropose

import android.os.Bundle
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.k.telecom.R
import com.k.telecom.di.FragmentComponent
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.utils.extensions.clicker
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_fingerprint_propose.view.*

class FingerprintProposeFragment : BaseFragment(),
    FingerprintProposeView {

    @Inject
    @InjectPresenter
    lateinit var presenter: FingerprintProposePresenter

    @ProvidePresenter
    fun providePresenter(): FingerprintProposePresenter = presenter

    override val layoutId: Int = R.layout.fragment_fingerprint_propose

    override fun inject(component: FragmentComponent) = component.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().btnYes.clicker(presenter::btnYesPressed)
        // Skip uses the presenter's back handler, so skipping and going back take the same path.
        requireView().btnSkip.clicker(presenter::backPressed)
    }
}
