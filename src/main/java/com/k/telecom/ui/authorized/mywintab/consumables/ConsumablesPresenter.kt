/*
 * Shows the balance with its quotas and links to the rate details. It reuses what the home screen
 * cached in AppUser and loads from UserRepository only when that cache is empty. A loaded balance
 * is written back to AppUser, as on the home screen.
 */
package com.k.telecom.ui.authorized.mywintab.consumables

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.data.Consumable
import com.k.telecom.di.annotation.AppTabRouterValue
import com.k.telecom.di.annotation.TabRouter
import com.k.telecom.navigation.AppScreen
import com.k.telecom.network.repository.UserRepository
import com.k.telecom.ui.AppUser
import com.k.telecom.ui.base.BasePresenter
import com.k.telecom.utils.extensions.viewStateProgressable

import java.util.Date

import javax.inject.Inject

import ru.terrakok.cicerone.Router

@InjectViewState
class ConsumablesPresenter @Inject constructor(
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router,
    private val repository: UserRepository) : BasePresenter<ConsumablesView>() {

    /**
     * The balance cached by the home screen; it is loaded here only when none is cached.
     */
    var consumable: Consumable = AppUser.current()?.balance ?: Consumable("", Date(), emptyList())

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Tested against AppUser rather than consumable, because consumable always holds a value
        // through its placeholder.
        if (AppUser.current()?.balance != null) {
            viewState.initView(consumable)
        } else {
            repository.getConsumable()
                .viewStateProgressable(viewState)
                .handleErrorSingle()
                .subscriber(disposables = disposables) {
                    AppUser.shared.editBalanceInfo(it)
                    consumable = it
                    viewState.initView(it)
                }
        }
    }

    fun backPressed() {
        tabRouter.exit()
    }

    fun myRatePressed() {
        // Unlike the home screen's rate tap, a missing rate is loaded first. The loaded rate is
        // not stored in AppUser, so each tap without a cached rate loads it again.
        val rate = AppUser.current()?.rate
        if (rate != null) {
            tabRouter.navigateTo(AppScreen.Authorized.AuthorizedTabs.MyWin.RateInfo.RateDetail(rate))
        } else {
            repository.getCurrentRate()
                .viewStateProgressable(viewState)
                .handleErrorSingle()
                .subscriber {
                    tabRouter.navigateTo(AppScreen.Authorized.AuthorizedTabs.MyWin.RateInfo.RateDetail(it))
                }
        }
    }
}
