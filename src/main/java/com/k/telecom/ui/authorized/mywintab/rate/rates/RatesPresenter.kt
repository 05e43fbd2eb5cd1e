/*
 * Loads the tariffs the user can switch to as soon as the first view attaches and hands the list
 * to the view. Picking one opens its detail screen on the main tab's router.
 */
package com.k.telecom.ui.authorized.mywintab.rate.rates

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.data.Rate
import com.k.telecom.di.annotation.AppTabRouterValue
import com.k.telecom.di.annotation.TabRouter
import com.k.telecom.navigation.AppScreen
import com.k.telecom.network.repository.UserRepository
import com.k.telecom.ui.base.BasePresenter

import javax.inject.Inject

import ru.terrakok.cicerone.Router

@InjectViewState
class RatesPresenter @Inject constructor(
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router,
    private val repository: UserRepository) : BasePresenter<RatesView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // loadRates is public, so it can be run again after this first load.
        loadRates()
    }

    /**
     * The shimmer covers the list while loading; an error shows the in-screen error view.
     */
    fun loadRates() {
        repository.getAvailableRates()
            .doOnSubscribe {
                viewState.startLoading()
                viewState.startShimmer()
            }
            .handleErrorSingle(viewState)
            .subscriber(by = "rates") {
                viewState.completeLoading()
                viewState.completeShimmer()
                viewState.bindRates(it)
            }
    }

    fun ratePressed(rate: Rate) {
        tabRouter.navigateTo(AppScreen.Authorized.AuthorizedTabs.MyWin.RateInfo.RateDetail(rate))
    }

    fun backPressed() {
        tabRouter.exit()
    }
}
