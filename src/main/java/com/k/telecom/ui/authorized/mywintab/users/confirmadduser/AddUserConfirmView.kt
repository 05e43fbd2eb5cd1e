/*
 * Declares the confirmation screen's commands; initCode and updateTimerButtonText keep only their
 * latest call for a reattached view.
 */
package com.k.telecom.ui.authorized.mywintab.users.confirmadduser

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.k.telecom.ui.base.BaseView

interface AddUserConfirmView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initCode(code: String)

    /**
     * Has no strategy here; its ViewState keeps every call with AddToEndStrategy.
     */
    fun initView(phone: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTimerButtonText(text: String)
}
