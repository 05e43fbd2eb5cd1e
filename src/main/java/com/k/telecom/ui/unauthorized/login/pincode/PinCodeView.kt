/*
 * Calls the presenter makes on the PIN screen; isVisible defaults to true when omitted.
 */
package com.k.telecom.ui.unauthorized.login.pincode

import com.k.telecom.data.user.UserSecure
import com.k.telecom.ui.base.BaseView

interface PinCodeView : BaseView {
    fun initView(secure: UserSecure, isCreateMode: Boolean, isFromSettings: Boolean)
    fun changeFingerprintBtnStatus(isEnable: Boolean, isVisible: Boolean = true)
    fun codeError()
}
