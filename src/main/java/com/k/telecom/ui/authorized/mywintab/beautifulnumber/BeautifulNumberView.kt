package com.k.telecom.ui.authorized.mywintab.beautifulnumber

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.k.telecom.data.BeautifulNumber
import com.k.telecom.data.BeautifulNumberCategory
import com.k.telecom.ui.base.BaseView

/**
 * Each command replaces any earlier command of the same method in the replay queue, so a
 * reattached view gets only the latest call of each method; the pages of more numbers all stay.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface BeautifulNumberView : BaseView {
    fun visibilityEmptyList(isShow: Boolean)
    fun updateFilterText(activeCount: Int)
    fun visibilityLoadingMore(isShow: Boolean)
    @StateStrategyType(AddToEndStrategy::class)
    fun showMoreNumbers(list: List<BeautifulNumber>)
    fun updateView(items: List<BeautifulNumber>)
    fun initCategories(filters: List<BeautifulNumberCategory>,
                       selected: List<BeautifulNumberCategory> = emptyList())
}
