/*
 * Presenter of the support tab menu: it tells the view once which mode to draw, and turns each
 * menu tap into a screen pushed on the main tab router.
 */
package com.k.telecom.ui.authorized.supporttab

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.di.annotation.AppTabRouterValue
import com.k.telecom.di.annotation.TabRouter
import com.k.telecom.navigation.AppScreen
import com.k.telecom.ui.base.BasePresenter
import javax.inject.Inject
import ru.terrakok.cicerone.Router

@InjectViewState
class SupportPresenter @Inject constructor(
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router
) : BasePresenter<SupportView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // initView uses AddToEndSingleStrategy, so this one call is replayed to each view that
        // attaches later.
        viewState.initView(dataStash.isASMode)
    }

    fun onFaqPressed() {
        tabRouter.navigateTo(AppScreen.Authorized.AuthorizedTabs.Support.Faq())
    }

    fun onOfficesPressed() {
        tabRouter.navigateTo(AppScreen.Authorized.AuthorizedTabs.Support.Offices.Main())
    }

    fun onContactsPressed() {
        tabRouter.navigateTo(AppScreen.Authorized.AuthorizedTabs.Support.CallCenter())
    }

    fun onMessagePressed() {
        tabRouter.navigateTo(AppScreen.Authorized.AuthorizedTabs.Support.Problem())
    }

    fun exit() {
        dataStash.clear()
        // The shared stash, which other support screens read cached contacts and offices from, is
        // cleared first; leaving then uses the outer router, not tabRouter.
        router.exit()
    }
}
