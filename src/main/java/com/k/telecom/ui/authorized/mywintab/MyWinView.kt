/*
 * Declares the screen contract a presenter drives. The bind calls push user, rate, balance, quota
 * and offer data. The flag and loading-status calls marked AddToEndSingleStrategy keep only their
 * latest value for replay to a view that attaches later.
 */
package com.k.telecom.ui.authorized.mywintab

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.k.telecom.data.BalanceRest
import com.k.telecom.data.Consumable
import com.k.telecom.data.Rate
import com.k.telecom.data.stories.Offer
import com.k.telecom.data.user.UserData
import com.k.telecom.ui.base.BaseView

interface MyWinView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initView(asMode: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun rateShimmerLoading(isLoading: Boolean)

    fun bindUser(userData: UserData)

    fun bindRate(rate: Rate?)

    fun bindBalance(consumable: Consumable?)

    /**
     * The default isAnimated = true also applies to the state class override, which declares no
     * default of its own.
     */
    fun bindConsumables(quotas: List<BalanceRest>?, isAnimated: Boolean = true)

    fun bindOffers(offers: List<Offer>?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun balanceLoadingStatus(isLoading: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun consumablesLoadingStatus(isLoading: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun offersLoadingStatus(isLoading: Boolean)

}
