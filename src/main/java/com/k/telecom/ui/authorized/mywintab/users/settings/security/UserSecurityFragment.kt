/*
 * Shows a security settings screen with a PIN code switch and a fingerprint switch that mirror the
 * stored AppUser.secure flags. The presenter is injected through the fragment component and handed
 * to Moxy by providePresenter. initView, declared by the view interface, receives whether
 * fingerprint is available, fills in both switches and forwards later toggles to codePressed and
 * fingerprintPressed. The back image forwards clicks to backPressed.
 */
package com.k.telecom.ui.authorized.mywintab.users.settings.security

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.switchmaterial.SwitchMaterial
import com.k.telecom.R
import com.k.telecom.control.ItemView
import com.k.telecom.di.FragmentComponent
import com.k.telecom.ui.AppUser
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.utils.extensions.clicker
import javax.inject.Inject

class UserSecurityFragment : BaseFragment(), UserSecurityView {

    /**
     * The same injected instance serves Moxy, because providePresenter returns it instead of
     * letting Moxy construct one.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: UserSecurityPresenter

    override val layoutId: Int = R.layout.fragment_user_security

    /**
     * requireView throws IllegalStateException if this runs before the fragment's view exists or
     * after it is destroyed.
     */
    override fun initView(fingerAvailable: Boolean) = with(requireView()) {
        // Both rows are set from this one read of the stored flags.
        val secure = AppUser.secure
        // Listeners are detached while the stored state is applied so the presenter isn't notified
        findViewById<ItemView>(R.id.ivCode).apply {
            // Each row has its own switch with the id sSwitch, so the lookup is scoped to this
            // ItemView rather than the whole screen.
            val sCode = findViewById<SwitchMaterial>(R.id.sSwitch).apply { setOnCheckedChangeListener(null) }
            switchStatus = secure.isUsePinCode
            sCode.setOnCheckedChangeListener { _, status -> presenter.codePressed(status) }
        }
        val ivFinger = findViewById<ItemView>(R.id.ivFingerprint).apply {
            val sFinger = findViewById<SwitchMaterial>(R.id.sSwitch).apply { setOnCheckedChangeListener(null) }
            switchStatus = secure.isUseBio
            sFinger.setOnCheckedChangeListener { _, status -> presenter.fingerprintPressed(status) }

            // The fingerprint row is hidden unless the device supports it and the PIN code is on.
            // For example, with the PIN off it stays hidden even when isUseBio is stored as true.
            isVisible = fingerAvailable && secure.isUsePinCode

        }
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    @ProvidePresenter
    fun providePresenter(): UserSecurityPresenter = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.ivBack).clicker(presenter::backPressed)
    }
}
