/*
 * Lists the commands a password-login screen can receive; the two error-status changes run once
 * and are not replayed to a view that attaches later.
 */
package com.k.telecom.ui.unauthorized.login.bypassword

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.k.telecom.ui.base.BaseView

interface LoginByPasswordView: BaseView {
    fun showPasswordLogin()
    fun hidePasswordLogin()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun changePasswordErrorStatus(status: Boolean, errorText: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun changePhoneErrorStatus(status: Boolean, text: String? = null)

    fun clearPassword()
}
