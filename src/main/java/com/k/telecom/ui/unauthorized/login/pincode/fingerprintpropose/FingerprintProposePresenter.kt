package com.k.telecom.ui.unauthorized.login.pincode.fingerprintpropose

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.di.annotation.FragmentScope
import com.k.telecom.navigation.AppScreen
import com.k.telecom.ui.AppUser
import com.k.telecom.ui.base.BasePresenter
import javax.inject.Inject

@InjectViewState
@FragmentScope
class FingerprintProposePresenter @Inject constructor() : BasePresenter<FingerprintProposeView>() {

    fun btnYesPressed() {
        // Saved before leaving. Leaving by back leaves the fingerprint setting unchanged.
        AppUser.shared.editSecure(isUseBio = true)
        backPressed()
    }

    // The offer follows the PIN set after a sign-in, so leaving it opens the home tabs.
    fun backPressed() {
        router.newRootScreen(AppScreen.Authorized.Main())
    }
}
