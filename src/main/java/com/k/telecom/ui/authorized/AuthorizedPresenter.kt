/*
 * Moxy presenter of the signed-in screen. On first attach it loads the user, then sets the main
 * tab router's root to the chosen tab. Each tab press replaces that tab's whole stack.
 */
package com.k.telecom.ui.authorized

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.di.annotation.AppTabRouterValue
import com.k.telecom.di.annotation.TabRouter
import com.k.telecom.navigation.AppScreen
import com.k.telecom.network.repository.AuthRepository
import com.k.telecom.ui.base.BasePresenter

import javax.inject.Inject

import ru.terrakok.cicerone.Router

@InjectViewState
class AuthorizedPresenter @Inject constructor(
    @TabRouter(AppTabRouterValue.MAIN) private val mainTabRouter: Router,
    private val repository: AuthRepository) : BasePresenter<AuthorizedView>() {

    /**
     * Moxy calls this only on the first attach, not on each re-attach, so a rotation does not
     * reload the user.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getUser()
    }

    /**
     * Reloads the signed-in user; the first tab opens once the user is known, and a failure shows
     * the in-screen error whose retry comes back here.
     */
    fun getUser() {
        repository.getUser()
            .doOnSubscribe { viewState.startLoading() }
            .handleErrorCompletable(viewState)
            .subscriber(by = "getUser", disposables = disposables) {
                viewState.completeLoading()
                winTabPressed()
            }
    }

    fun winTabPressed() {
        // newRootScreen clears the back stack, so pressing back after a tab switch does not return
        // to the previous tab.
        mainTabRouter.newRootScreen(AppScreen.Authorized.AuthorizedTabs.MyWin.Main())
    }

    fun historyTabPressed() {
        mainTabRouter.newRootScreen(AppScreen.Authorized.AuthorizedTabs.History())
    }

    fun servicesPressed() {
        mainTabRouter.newRootScreen(AppScreen.Authorized.AuthorizedTabs.Services.Main())
    }

    fun supportTabPressed() {
        mainTabRouter.newRootScreen(AppScreen.Authorized.AuthorizedTabs.Support.Main())
    }

    /**
     * Empties dataStash first, then exits through the inherited router instead of mainTabRouter.
     */
    fun exit() {
        dataStash.clear()
        router.exit()
    }
}
