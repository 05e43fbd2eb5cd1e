package com.k.telecom.ui.authorized.supporttab.offices.list

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.k.telecom.data.Office
import com.k.telecom.ui.base.BaseView

/**
 * Offices as a list; a tapped office opens in the offices bottom sheet.
 */
interface OfficesListView : BaseView {
    /**
     * The latest list is kept and replayed when the view is recreated.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOffices(offices: List<Office>)

    /**
     * The office opens once. A recreated view does not open the sheet again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openOffice(office: Office)
}
