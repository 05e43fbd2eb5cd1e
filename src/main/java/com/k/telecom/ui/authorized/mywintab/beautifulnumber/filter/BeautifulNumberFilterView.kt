/*
 * View contract for the filter screen. AddToEndSingleStrategy keeps only the latest updateFilters
 * and replays it whenever a view attaches again.
 */
package com.k.telecom.ui.authorized.mywintab.beautifulnumber.filter

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.k.telecom.ui.base.BaseView

interface BeautifulNumberFilterView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateFilters(number: String, phone: String)
}
