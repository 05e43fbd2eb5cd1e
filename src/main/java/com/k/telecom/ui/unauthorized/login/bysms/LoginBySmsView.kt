/*
 * Screen contract for SMS sign-in: the phone line, a prefilled code and the resend link text.
 */
package com.k.telecom.ui.unauthorized.login.bysms

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.k.telecom.ui.base.BaseView

interface LoginBySmsView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initSms(sms: String)

    /**
     * There is no strategy annotation here; the matching view state queues every call with the
     * add-to-end strategy.
     */
    fun initView(phone: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTimerButtonText(text: String)
}
