/*
 * Shows the PIN screen for creating or entering a PIN and passes user actions and biometric
 * results to PinCodePresenter. The presenter is field-injected and then handed to the MVP library
 * through providePresenter, which first copies the create and settings flags from the fragment
 * arguments. The presenter drives the screen back through PinCodeView: initView sets up the pin
 * control and the skip label, changeFingerprintBtnStatus toggles the fingerprint button, and
 * codeError marks the dots.
 */
package com.k.telecom.ui.unauthorized.login.pincode

import android.os.Bundle
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.k.telecom.R
import com.k.telecom.data.user.UserSecure
import com.k.telecom.di.FragmentComponent
import com.k.telecom.tools.biometric.AuthenticationResult
import com.k.telecom.tools.biometric.Authenticator
import com.k.telecom.ui.AppUser
import com.k.telecom.ui.base.BaseActivity
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.isFingerprintAvailable
import com.k.telecom.utils.extensions.localise
import com.k.telecom.utils.extensions.setStatusBarColor
import kotlinx.android.synthetic.main.fragment_pin_code.*
import timber.log.Timber
import javax.inject.Inject

class PinCodeFragment : BaseFragment(), PinCodeView, com.k.telecom.control.pin.PinCodeView.Listener,
    BaseActivity.BackButtonPressed {

    @InjectPresenter
    @Inject
    lateinit var presenter: PinCodePresenter

    /**
     * Built on first use, so no Authenticator exists until a fingerprint prompt is requested;
     * every result is routed to handleResult.
     */
    private val authenticator by lazy { Authenticator(this, ::handleResult) }

    override val layoutId = R.layout.fragment_pin_code

    companion object {
        const val IS_CREATE_MODE = "is_create_mode"
        const val IS_FROM_SETTINGS = "is_from_settings"
        /**
         * Both flags go into the arguments Bundle so they survive fragment recreation;
         * providePresenter reads them back.
         */
        fun newInstance(isCreateMode: Boolean, isFromSettings: Boolean) =
            PinCodeFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_CREATE_MODE, isCreateMode)
                    putBoolean(IS_FROM_SETTINGS, isFromSettings)
                }
            }
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.setStatusBarColor(R.color.wm_white)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvSkip.clicker(presenter::skipPressed)
        vPinCode.listener = this
    }

    override fun backButtonPressed() {
        // True only when this is the only fragment in the manager; a null manager or fragment list
        // compares as false.
        presenter.navigateBackOrMain(fragmentManager?.fragments?.size == 1)
    }

    @ProvidePresenter
    fun providePresenter(): PinCodePresenter {
        // Reads the lateinit presenter, so inject must already have run or the read throws;
        // missing arguments count as false for both flags.
        presenter.setCreateMode(arguments?.getBoolean(IS_CREATE_MODE, false) ?: false)
        presenter.setFromSettings(arguments?.getBoolean(IS_FROM_SETTINGS, false) ?: false)
        return presenter
    }

    private fun handleResult(result: AuthenticationResult) {
        // Only a success or an unrecoverable error changes anything; recoverable errors, cancels
        // and failures are just logged and leave PIN entry open.
        when (result) {
            is AuthenticationResult.Success -> vPinCode.setPinCode(AppUser.secure.code)
            is AuthenticationResult.RecoverableError -> Timber.d("RecoverableError")
            is AuthenticationResult.UnrecoverableError -> presenter.handleFingerprintError(result.code)
            is AuthenticationResult.Cancelled -> Timber.d("Cancelled")
            is AuthenticationResult.Failure -> Timber.d("Failure")
        }
    }

    override fun initView(secure: UserSecure, isCreateMode: Boolean, isFromSettings: Boolean) {
        vPinCode.apply {
            // The elvis binds tighter than &&, so a null context counts as unavailable and the
            // fingerprint option is on only when isFingerprintAvailable is true and the user
            // enabled biometrics.
            isUseFingerprint = context?.isFingerprintAvailable() ?: false && secure.isUseBio
            this.isCreateMode = isCreateMode
        }
        tvSkip.apply {
            text =
                localise(if (isCreateMode) R.string.login_pin_code_skip else R.string.login_pin_code_forgot)
            // The skip label stays visible in every case except creating a PIN from settings.
            visibility = if (isCreateMode && isFromSettings) View.GONE else View.VISIBLE
        }
        // When unlocking with biometrics enabled, prompt for the fingerprint right away
        if (vPinCode.isUseFingerprint && !vPinCode.isCreateMode && secure.isUseBio)
            fingerPrintPressed()
    }

    override fun onPinConfirmed(code: String) {
        // The typed code goes to the presenter, which answers through codeError or other view
        // calls.
        presenter.confirmCode(code)
    }

    override fun fingerPrintPressed() {
        authenticator.authenticate()
    }

    override fun changeFingerprintBtnStatus(isEnable: Boolean, isVisible: Boolean) {
        with(vPinCode) {
            isFingerPrintEnabled = isEnable
            // isVisible overwrites the isUseFingerprint flag that initView computed.
            isUseFingerprint = isVisible
        }
    }

    override fun codeError() {
        vPinCode.dotsError()
    }
}
