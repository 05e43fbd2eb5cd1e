/*
 * Renders the top-up form and forwards the raw field text to PaymentPresenter. Every edit
 * re-evaluates the confirm button, and the confirm tap sends all five values for validation. The
 * presenter answers through the error and 3-D Secure methods. The wallet button shows only when
 * the payments client reports readiness. Its flow has the presenter check amount and phone, asks
 * the wallet for a token for that amount, and passes the token back.
 */
package com.k.telecom.ui.authorized.mywintab.payments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.k.telecom.R
import com.k.telecom.control.vCvv
import com.k.telecom.control.vCvvInput
import com.k.telecom.control.vCvvValue
import com.k.telecom.control.vDate
import com.k.telecom.control.vDateInput
import com.k.telecom.control.vDateValue
import com.k.telecom.control.vNumber
import com.k.telecom.control.vNumberInput
import com.k.telecom.control.vNumberValue
import com.k.telecom.data.Transaction
import com.k.telecom.di.FragmentComponent
import com.k.telecom.tools.DecimalTextWatcher
import com.k.telecom.ui.AppUser
import com.k.telecom.ui.base.BaseActivity
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.localise
import com.k.telecom.utils.extensions.toEditable
import com.k.telecom.utils.extensions.trimToLong
import com.k.telecom.utils.extensions.value
import com.k.telecom.utils.payments.PaymentsUtil
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_payment.*
import ru.cloudpayments.sdk.three_ds.ThreeDsDialogFragment

/**
 * Top-up screen: amount, phone and card, or the device wallet where it is ready.
 */
class PaymentFragment : BaseFragment(), PaymentView, BaseActivity.BackButtonPressed {

    override val layoutId = R.layout.fragment_payment

    /**
     * The same field is filled by Dagger and registered with Moxy; providePresenter hands Moxy the
     * injected instance.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PaymentPresenter

    @ProvidePresenter
    fun providePresenter(): PaymentPresenter = presenter

    /**
     * Lazy, because requireActivity needs the fragment to be attached.
     */
    private val paymentsClient by lazy { PaymentsUtil.createPaymentsClient(requireActivity()) }

    private val fieldsWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Every edit in any field sends all five current values, not only the one that
            // changed.
            presenter.fieldsChanged(etAmount.value(), etPhone.value(), vBankCard.vNumberValue, vBankCard.vDateValue, vBankCard.vCvvValue)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivBack.clicker(presenter::backPressed)
        etAmount.addTextChangedListener(DecimalTextWatcher(etAmount))
        // The login is filled in before the watchers are added below, so this prefill does not
        // call fieldsChanged.
        AppUser.current()?.userData?.login?.let { etPhone.text = it.toEditable() }
        listOf(etAmount, etPhone, vBankCard.vNumber, vBankCard.vDate, vBankCard.vCvv).forEach {
            it.addTextChangedListener(fieldsWatcher)
        }
        btnConfirm.clicker {
            presenter.payPressed(etAmount.value(), etPhone.value(), vBankCard.vNumberValue, vBankCard.vDateValue, vBankCard.vCvvValue)
        }
        btnWalletPay.clicker(::walletPayPressed)
        PaymentsUtil.isReadyToPay(paymentsClient).addOnCompleteListener {
            // Visible only when the check succeeded and returned true; otherwise set to gone.
            btnWalletPay?.isVisible = it.isSuccessful && it.result == true
        }
    }

    private fun walletPayPressed() {
        val amount = etAmount.value()
        val phone = etPhone.value()
        // Stops here when amount or phone is invalid; the presenter has already shown their
        // errors.
        if (!presenter.checkWalletPay(amount, phone)) return

        // The amount goes through trimToLong, with null read as 0, is multiplied by
        // PaymentsUtil.MICROS as a BigDecimal, and is truncated to a Long.
        val micros = PaymentsUtil.MICROS.multiply(BigDecimal.valueOf(amount.trimToLong() ?: 0)).toLong()
        val request = PaymentsUtil.createPaymentDataRequest(PaymentsUtil.createTransaction(PaymentsUtil.microsToString(micros)))
        // A failed task or a missing token ends the flow without any message.
        paymentsClient.loadPaymentData(request).addOnCompleteListener { task ->
            val token = if (task.isSuccessful) task.result?.paymentMethodToken?.token else null
            // amount and phone were read before the wallet sheet opened, so later edits do not
            // change what is charged.
            token?.let { presenter.walletPayConfirmed(it, amount, phone) }
        }
    }

    override fun updateBtnConfirmStatus(isEnabled: Boolean) {
        btnConfirm.isEnabled = isEnabled
    }

    override fun visibilityAmountError(isShow: Boolean) {
        // null clears the error; the other error methods below work the same way.
        tilAmount.error = if (isShow) localise(R.string.payment_error_amount) else null
    }

    override fun visibilityDateError(isShow: Boolean) {
        vBankCard.vDateInput.error = if (isShow) localise(R.string.payment_error_date) else null
    }

    override fun visibilityCvvError(isShow: Boolean) {
        vBankCard.vCvvInput.error = if (isShow) localise(R.string.payment_error_cvv) else null
    }

    override fun visibilityCardNumberError(isShow: Boolean) {
        vBankCard.vNumberInput.error = if (isShow) localise(R.string.payment_error_card_number) else null
    }

    override fun visibilityPhoneNumberError(isShow: Boolean) {
        tilPhone.error = if (isShow) localise(R.string.payment_error_phone) else null
    }

    /**
     * The bank page reports to MainActivity, which passes the result on over the bus.
     */
    override fun show3DS(transaction: Transaction) {
        // The presenter calls this only when acsUrl and paReq are both present; the empty
        // fallbacks only satisfy the parameter types.
        ThreeDsDialogFragment.newInstance(transaction.acsUrl ?: "", transaction.id, transaction.paReq ?: "")
            .show(requireActivity().supportFragmentManager, "3DS")
    }

    /**
     * The hardware back button takes the same path as the on-screen back arrow.
     */
    override fun backButtonPressed() {
        presenter.backPressed()
    }
}
