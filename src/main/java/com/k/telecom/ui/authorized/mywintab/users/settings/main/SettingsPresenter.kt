/*
 * Routes taps on the settings screen. The profile screen opens with the current account, security
 * opens with no arguments, and back leaves through the router.
 */
package com.k.telecom.ui.authorized.mywintab.users.settings.main

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.di.annotation.FragmentScope
import com.k.telecom.navigation.AppScreen
import com.k.telecom.ui.AppUser
import com.k.telecom.ui.base.BasePresenter
import javax.inject.Inject

@InjectViewState
@FragmentScope
class SettingsPresenter @Inject constructor() : BasePresenter<SettingsView>() {

    // The profile shown from the settings is the current account's.
    fun profilePressed() {
        // With no current user, the tap does nothing.
        AppUser.current()?.let { router.navigateTo(AppScreen.Authorized.AuthorizedTabs.MyWin.User.Settings.Profile(it)) }
    }

    fun securityPressed() {
        router.navigateTo(AppScreen.Authorized.AuthorizedTabs.MyWin.User.Settings.Security())
    }

    fun backPressed() {
        router.exit()
    }
}
