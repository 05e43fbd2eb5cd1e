package com.k.telecom.ui.authorized.mywintab.users.settings.security

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.di.annotation.FragmentScope
import com.k.telecom.navigation.AppScreen
import com.k.telecom.ui.AppUser
import com.k.telecom.ui.base.BasePresenter
import com.k.telecom.utils.extensions.isFingerprintAvailable
import javax.inject.Inject

@InjectViewState
@FragmentScope
class UserSecurityPresenter @Inject constructor() : BasePresenter<UserSecurityView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // This is sent on first attach and again after the code is cleared. Fingerprint
        // availability is read from the device each time.
        viewState.initView(context.isFingerprintAvailable())
    }

    /**
     * Turning the PIN on opens its creation; turning it off drops the code and the fingerprint,
     * which needs the PIN, and the view re-reads the stored settings.
     */
    fun codePressed(isOn: Boolean) {
        if (isOn) {
            router.navigateTo(AppScreen.Authorized.AuthorizedTabs.MyWin.User.Settings.PinCode(true, true))
        } else {
            AppUser.shared.editSecure("", false, false)
            viewState.initView(context.isFingerprintAvailable())
        }
    }

    fun fingerprintPressed(isOn: Boolean) {
        // Only the biometric flag is passed to editSecure.
        AppUser.shared.editSecure(isUseBio = isOn)
    }

    fun backPressed() {
        router.exit()
    }
}
