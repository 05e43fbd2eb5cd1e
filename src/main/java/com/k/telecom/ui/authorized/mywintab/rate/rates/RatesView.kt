/*
 * Declares the tariff list screen's commands; the interface-level strategy makes each method keep
 * only its latest call for replay to a reattached view.
 */
package com.k.telecom.ui.authorized.mywintab.rate.rates

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.k.telecom.data.Rate
import com.k.telecom.ui.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface RatesView : BaseView {
    fun bindRates(rates: List<Rate>)
    fun startShimmer()
    fun completeShimmer()
}
