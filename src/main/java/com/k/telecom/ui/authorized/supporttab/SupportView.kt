package com.k.telecom.ui.authorized.supporttab

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.k.telecom.ui.base.BaseView

/**
 * Support tab menu; in the app-info mode that says so the contacts entry is hidden.
 */
interface SupportView : BaseView {
    /**
     * Only the latest initView is kept and replayed to a reattached view.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initView(asMode: Boolean)
}
