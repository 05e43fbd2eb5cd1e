/*
 * Runs the welcome screen shown to a signed-out user. On first attach it sets the view up and
 * starts its animation. Each button then pushes one screen onto the router.
 */
package com.k.telecom.ui.unauthorized.main

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.di.annotation.FragmentScope
import com.k.telecom.navigation.AppScreen
import com.k.telecom.ui.base.BasePresenter
import javax.inject.Inject

@InjectViewState
@FragmentScope
class UnAuthorizedPresenter @Inject constructor() : BasePresenter<UnAuthorizedView>() {

    /**
     * Runs once per presenter, not on each reattach, so the view is not set up or animated again
     * after a rotation.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The view gets dataStash.isASMode and decides its own layout from it.
        viewState.initView(dataStash.isASMode)
        viewState.startAnimation()
    }

    fun loginPressed() {
        router.navigateTo(AppScreen.UnAuthorized.Login.ByPassword())
    }

    /**
     * From the signed-out screen this opens the top-up screen of the authorized tabs, without
     * asking the user to sign in.
     */
    fun replenishPressed() {
        router.navigateTo(AppScreen.Authorized.AuthorizedTabs.MyWin.Payment())
    }

    fun phoneShopsPressed() {
        router.navigateTo(AppScreen.Authorized.AuthorizedTabs.Support.Offices.Main())
    }

    fun contactCenterPressed() {
        router.navigateTo(AppScreen.Authorized.AuthorizedTabs.Support.CallCenter())
    }
}
