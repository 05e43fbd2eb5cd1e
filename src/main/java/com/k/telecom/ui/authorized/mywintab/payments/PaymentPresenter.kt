/*
 * Validates the form sent by PaymentFragment. It charges either a card cryptogram built with
 * CPCard or a wallet token, both through one pay path on PaymentRepository. The two flows differ
 * only in which fields are checked and in what is sent as the cryptogram and card type. The bus
 * subscription for the 3-D Secure result opens before the bank page is shown and closes on its
 * first Pair or String. Each successful end shows a dialog whose buttons leave the screen.
 */
package com.k.telecom.ui.authorized.mywintab.payments

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.BuildConfig
import com.k.telecom.R
import com.k.telecom.network.data.CLIENT_NOT_FOUND
import com.k.telecom.network.data.PAYMENT_ERROR
import com.k.telecom.network.repository.PaymentRepository
import com.k.telecom.ui.base.BasePresenter
import com.k.telecom.ui.dialogs.message.showSuccessDialog
import com.k.telecom.utils.RxBus
import com.k.telecom.utils.extensions.clearPhoneNumber
import com.k.telecom.utils.extensions.localise
import com.k.telecom.utils.extensions.trimToLong
import com.k.telecom.utils.extensions.viewStateProgressable

import javax.inject.Inject

import ru.cloudpayments.sdk.cp_card.CPCard

/**
 * Top-up: every field is checked and its error shown, then the payment is checked and charged;
 * a 3-D Secure answer waits for the result MainActivity publishes on the bus.
 */
@InjectViewState
class PaymentPresenter @Inject constructor(
    private val repository: PaymentRepository,
    private val rxBus: RxBus) : BasePresenter<PaymentView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Disabled until fieldsChanged reports all five fields non-blank.
        viewState.updateBtnConfirmStatus(false)
    }

    fun fieldsChanged(amount: String, phone: String, number: String, date: String, cvv: String) {
        // Checks only for blank text; for example, a card number "abc" enables the button, and
        // formats are checked in payPressed.
        viewState.updateBtnConfirmStatus(listOf(amount, phone, number, date, cvv).all { it.isNotBlank() })
    }

    /**
     * Text that does not parse counts as 0, and 0 or less is invalid.
     */
    private fun checkAmount(amount: String) = (amount.trimToLong() ?: 0) > 0

    /**
     * After clearPhoneNumber the phone must be exactly PHONE_LENGTH characters long.
     */
    private fun checkPhone(phone: String) = phone.clearPhoneNumber().length == PHONE_LENGTH

    fun payPressed(amount: String, phone: String, number: String, date: String, cvv: String) {
        // All five checks run and all five errors are set before deciding, so every bad field is
        // marked at once.
        val isAmountValid = checkAmount(amount)
        val isPhoneValid = checkPhone(phone)
        val isNumberValid = CPCard.isValidNumber(number)
        val isDateValid = CPCard.isValidExpDate(date)
        val isCvvValid = cvv.length == CVV_LENGTH

        viewState.visibilityAmountError(!isAmountValid)
        viewState.visibilityPhoneNumberError(!isPhoneValid)
        viewState.visibilityCardNumberError(!isNumberValid)
        viewState.visibilityDateError(!isDateValid)
        viewState.visibilityCvvError(!isCvvValid)

        if (isAmountValid && isPhoneValid && isNumberValid && isDateValid && isCvvValid) {
            val card = CPCard(number, date, cvv)
            // The card details are turned into a cryptogram with the merchant public id; CPCard
            // supplies the card type.
            pay(card.cardCryptogram(BuildConfig.MERCHANT_PUBLIC_ID), amount, phone, card.type)
        }
    }

    /**
     * The wallet needs only the amount and the phone; true when both are valid.
     */
    fun checkWalletPay(amount: String, phone: String): Boolean {
        val isAmountValid = checkAmount(amount)
        val isPhoneValid = checkPhone(phone)
        viewState.visibilityAmountError(!isAmountValid)
        viewState.visibilityPhoneNumberError(!isPhoneValid)
        return isAmountValid && isPhoneValid
    }

    fun walletPayConfirmed(token: String, amount: String, phone: String) {
        // The wallet token goes in place of the cryptogram, with WALLET_PAY as the card type.
        pay(token, amount, phone, WALLET_PAY)
    }

    private fun pay(cryptogram: String, amount: String, phone: String, cardType: String) {
        // Both shown callers check the amount first, so trimToLong is not null here. On error,
        // CLIENT_NOT_FOUND marks the phone field, and other errors go to errorHandler.
        repository.checkNumber(cryptogram, "", amount.trimToLong().toString(), phone, cardType)
            .viewStateProgressable(viewState)
            .handleErrorSingle()
            .subscriber(by = "pay", error = {
                // An unknown subscriber is the phone field's error.
                if (it is CLIENT_NOT_FOUND) viewState.visibilityPhoneNumberError(true) else errorHandler(it)
            }) { (transaction, paymentKey) ->
                if (transaction.acsUrl != null && transaction.paReq != null) {
                    // Subscribed before the bank page opens, so its result cannot arrive unheard.
                    wait3ds(paymentKey)
                    viewState.show3DS(transaction)
                } else {
                    // Without both acsUrl and paReq no 3-D Secure step is needed, and the charge
                    // is complete.
                    paymentSuccess()
                }
            }
    }

    /**
     * MainActivity publishes Pair(md, paRes) when the bank confirms, or the page as a String when
     * it does not.
     */
    private fun wait3ds(paymentKey: String) {
        // Bus events other than a Pair or a String are ignored, and the subscription stays open.
        rxBus.publishSubject.subscriber(by = "3ds", disposables = disposables) { result ->
            when (result) {
                is Pair<*, *> -> {
                    disposables.disposeBy("3ds")
                    // Both parts are cast to String; a Pair of other types would fail here.
                    post3ds(result.first as String, result.second as String, paymentKey)
                }
                is String -> {
                    disposables.disposeBy("3ds")
                    // The page content is not used; it is reported as a generic PAYMENT_ERROR.
                    errorHandler(PAYMENT_ERROR(null))
                }
            }
        }
    }

    private fun post3ds(md: String, paRes: String, paymentKey: String) {
        repository.post3ds(md, paRes, paymentKey)
            .viewStateProgressable(viewState)
            .handleErrorSingle()
            .subscriber(by = "post3ds") { paymentSuccess() }
    }

    private fun paymentSuccess() {
        // Both buttons leave the screen through backPressed.
        context.showSuccessDialog(localise(R.string.payment_success), onConfirm = ::backPressed, onCancel = ::backPressed)
    }

    fun backPressed() {
        router.exit()
    }

    companion object {
        private const val PHONE_LENGTH = 10
        /**
         * Card CVV must be exactly three digits.
         */
        private const val CVV_LENGTH = 3
        private const val WALLET_PAY = "Wallet"
    }
}
