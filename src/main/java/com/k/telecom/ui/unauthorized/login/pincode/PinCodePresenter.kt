package com.k.telecom.ui.unauthorized.login.pincode

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.di.annotation.FragmentScope
import com.k.telecom.navigation.AppScreen
import com.k.telecom.ui.AppUser
import com.k.telecom.ui.base.BasePresenter
import com.k.telecom.utils.extensions.isFingerprintAvailable
import javax.inject.Inject

@InjectViewState
@FragmentScope
class PinCodePresenter @Inject constructor() : BasePresenter<PinCodeView>() {

    /**
     * If the screen sets neither flag, it works as an unlock screen outside settings.
     */
    private var isCreateMode = false
    private var isFromSettings = false

    fun setCreateMode(isCreateMode: Boolean) {
        this.isCreateMode = isCreateMode
    }

    fun setFromSettings(isFromSettings: Boolean) {
        this.isFromSettings = isFromSettings
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView(AppUser.secure, isCreateMode, isFromSettings)
    }

    /**
     * In create mode the view reports the code once both entries match; it is stored and the
     * fingerprint is offered after a sign-in. In unlock mode the code must equal the stored one.
     */
    fun confirmCode(code: String) {
        when {
            isCreateMode -> {
                // Stored before navigating, so the next screen already sees the PIN as in use.
                AppUser.shared.editSecure(code = code, isUsePinCode = true)
                when {
                    // From settings the PIN was changed in place, so go back rather than reset the
                    // stack.
                    isFromSettings -> router.exit()
                    context.isFingerprintAvailable() ->
                        router.newRootScreen(AppScreen.Authorized.AuthorizedTabs.MyWin.User.Settings.FingerprintPropose())
                    else -> router.newRootScreen(AppScreen.Authorized.Main())
                }
            }
            code == AppUser.secure.code -> router.newRootScreen(AppScreen.Authorized.Main())
            else -> viewState.codeError()
        }
    }

    // The fingerprint can no longer be used this time (e.g. locked out); the PIN still works.
    @Suppress("UNUSED_PARAMETER")
    fun handleFingerprintError(code: Int) {
        // The error code is not read: any error turns the fingerprint button off.
        viewState.changeFingerprintBtnStatus(false)
    }

    // Skip goes on without a PIN; a forgotten PIN signs every account out.
    fun skipPressed() {
        if (isCreateMode) router.newRootScreen(AppScreen.Authorized.Main()) else logout(true)
    }

    fun navigateBackOrMain(isRoot: Boolean) {
        // A root screen in create mode opens home. Every other case goes back, including an unlock
        // screen at the root.
        if (isRoot && isCreateMode) router.newRootScreen(AppScreen.Authorized.Main()) else router.exit()
    }
}
