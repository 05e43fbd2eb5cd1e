/*
 * Declares the screen operations a payment presenter can drive: enabling the confirm button,
 * showing or hiding each field's validation error, and opening the 3DS step for a transaction.
 */
package com.k.telecom.ui.authorized.mywintab.payments

import com.k.telecom.data.Transaction
import com.k.telecom.ui.base.BaseView

interface PaymentView : BaseView {
    fun updateBtnConfirmStatus(isEnabled: Boolean)
    fun visibilityAmountError(isShow: Boolean)
    fun visibilityDateError(isShow: Boolean)
    fun visibilityCvvError(isShow: Boolean)
    fun visibilityCardNumberError(isShow: Boolean)
    fun visibilityPhoneNumberError(isShow: Boolean)
    fun show3DS(transaction: Transaction)
}
