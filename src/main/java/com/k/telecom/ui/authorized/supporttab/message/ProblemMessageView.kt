/*
 * View contract for a message form: two field error texts and the send button's enabled state.
 */
package com.k.telecom.ui.authorized.supporttab.message

import com.k.telecom.ui.base.BaseView

interface ProblemMessageView : BaseView {
    fun updateMessageError(text: String?)
    fun updateEmailError(text: String?)
    fun updateBtnSendStatus(isEnabled: Boolean)
}
