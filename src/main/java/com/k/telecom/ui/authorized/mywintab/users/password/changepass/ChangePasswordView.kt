/*
 * Declares the button-state command; only the latest enabled value is kept for a recreated view.
 */
package com.k.telecom.ui.authorized.mywintab.users.password.changepass

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.k.telecom.ui.base.BaseView

interface ChangePasswordView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeButtonStatus(enabled: Boolean)
}
