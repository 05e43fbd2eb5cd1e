/*
 * Declares the commands the add-user presenter sends to its screen: phone and password error
 * flags, password login visibility, and clearing the password.
 */
package com.k.telecom.ui.authorized.mywintab.users.adduser

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.k.telecom.ui.base.BaseView

interface AddUserView : BaseView {

    /**
     * One-shot. The error flag reaches the view once and is not replayed when the view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun changePhoneErrorStatus(status: Boolean, text: String? = null)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun changePasswordErrorStatus(status: Boolean, errorText: String?)

    fun showPasswordLogin()

    fun hidePasswordLogin()

    fun clearPassword()

}
