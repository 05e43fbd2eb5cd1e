/*
 * Host of the offices screen: it fetches offices from the stash or the repository, then drives the
 * inner map and list tabs on the shops tab router. Each tab is passed the current list. Leaving
 * goes through the main tab router or the outer router.
 */
package com.k.telecom.ui.authorized.supporttab.offices

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.data.Office
import com.k.telecom.di.annotation.AppTabRouterValue
import com.k.telecom.di.annotation.TabRouter
import com.k.telecom.navigation.AppScreen
import com.k.telecom.network.repository.InfoRepository
import com.k.telecom.ui.base.BasePresenter
import javax.inject.Inject
import ru.terrakok.cicerone.Router

@InjectViewState
class OfficesMainPresenter @Inject constructor(
    private val repository: InfoRepository,
    @TabRouter(AppTabRouterValue.SHOPS) private val tabRouter: Router,
    @TabRouter(AppTabRouterValue.MAIN) private val mainTabRouter: Router
) : BasePresenter<OfficesMainView>() {

    /**
     * Last list shown; empty until loading ends, so a tab opened earlier gets no offices.
     */
    private var offices: List<Office> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadOffices()
    }

    /**
     * Offices are loaded once per session and then taken from the data stash; the map tab opens
     * first.
     */
    fun loadOffices() {
        if (dataStash.offices.isNotEmpty()) {
            // The cached path shows no loading state and opens the map at once.
            offices = dataStash.offices.toList()
            mapPressed()
            return
        }
        viewState.startLoading()
        repository.getOffices()
            .handleErrorSingle(viewState)
            .subscriber("offices", disposables) {
                offices = it
                viewState.completeLoading()
                mapPressed()
            }
    }

    fun mapPressed() {
        tabRouter.navigateTo(AppScreen.Authorized.AuthorizedTabs.Support.Offices.OfficesTabs.Map(offices))
    }

    fun listPressed() {
        tabRouter.navigateTo(AppScreen.Authorized.AuthorizedTabs.Support.Offices.OfficesTabs.OfficesList(offices))
    }

    // Inside the support tab
    fun backPressed() {
        // Exits on the main tab router rather than tabRouter, so the whole offices screen closes,
        // not just an inner tab.
        mainTabRouter.exit()
    }

    // Opened from the welcome screen
    fun exit() {
        router.exit()
    }
}
