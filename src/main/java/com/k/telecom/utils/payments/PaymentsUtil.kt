/*
 * Builds the Google Pay objects a checkout needs from the ConstantsGPay settings. A caller creates
 * a PaymentsClient for the configured environment and asks isReadyToPay whether the supported
 * methods are usable. It then turns a price string into a TransactionInfo and wraps that in a
 * PaymentDataRequest that carries the gateway tokenization parameters. microsToString turns micro
 * amounts into that price string.
 */
package com.k.telecom.utils.payments

import android.content.Context

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.CardRequirements
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.k.telecom.utils.payments.ConstantsGPay.CURRENCY_CODE
import com.k.telecom.utils.payments.ConstantsGPay.GATEWAY_TOKENIZATION_NAME
import com.k.telecom.utils.payments.ConstantsGPay.GATEWAY_TOKENIZATION_PARAMETERS
import com.k.telecom.utils.payments.ConstantsGPay.PAYMENTS_ENVIRONMENT
import com.k.telecom.utils.payments.ConstantsGPay.SUPPORTED_METHODS
import com.k.telecom.utils.payments.ConstantsGPay.SUPPORTED_NETWORKS

import java.math.BigDecimal
import java.math.RoundingMode

object PaymentsUtil {

    /**
     * Divisor for microsToString: 1234567 micros gives 1.234567, which HALF_EVEN rounds to 1.23,
     * while 1005000 gives 1.005 and the tie goes to the even digit, giving 1.00. Dividing by a
     * power of ten always terminates, so divide without a scale does not throw.
     */
    @JvmField
    val MICROS = BigDecimal(1000000.0)

    /**Переводим микроединицы в строку с двумя знаками после запятой*/
    fun microsToString(micros: Long) = BigDecimal(micros)
        .divide(MICROS)
        .setScale(2, RoundingMode.HALF_EVEN)
        .toString()

    /**
     * The price string is passed as is and marked FINAL, for example "1.23" from microsToString.
     */
    fun createTransaction(price: String) = TransactionInfo.newBuilder()
        .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
        .setTotalPrice(price)
        .setCurrencyCode(CURRENCY_CODE)
        .build()

    /**
     * The public overload supplies the tokenization parameters, and this overload adds the fixed
     * method, network and contact requirements.
     */
    private fun createPaymentDataRequest(
        transactionInfo: TransactionInfo,
        params: PaymentMethodTokenizationParameters
    ): PaymentDataRequest {

        return PaymentDataRequest.newBuilder()
            .setPhoneNumberRequired(false)
            .setEmailRequired(true)
            .setShippingAddressRequired(false)
            .setTransactionInfo(transactionInfo)
            .addAllowedPaymentMethods(SUPPORTED_METHODS)
            .setCardRequirements(
                CardRequirements.newBuilder()
                    .addAllowedCardNetworks(SUPPORTED_NETWORKS)
                    .setAllowPrepaidCards(true)
                    /**Запрашиваем платёжный адрес плательщика (в т.ч. имя),
                     * доступный через paymentData.getCardInfo().getBillingAddress()*/
                    .setBillingAddressRequired(true)
                    .build()
            )
            .setPaymentMethodTokenizationParameters(params)
            .setUiRequired(true)
            .build()
    }

//  создать запрос данных платежа
    fun createPaymentDataRequest(transactionInfo: TransactionInfo) = createPaymentDataRequest(
        transactionInfo,
        PaymentMethodTokenizationParameters.newBuilder()
            .setPaymentMethodTokenizationType(WalletConstants.PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY)
            .addParameter("gateway", GATEWAY_TOKENIZATION_NAME).apply {
                // Every pair from GATEWAY_TOKENIZATION_PARAMETERS is added after the gateway
                // entry, before build is called.
                for (param in GATEWAY_TOKENIZATION_PARAMETERS) {
                    addParameter(param.first, param.second)
                }
            }.build()
    )

    fun isReadyToPay(client: PaymentsClient): Task<Boolean> {
        val request = IsReadyToPayRequest.newBuilder()
        // Readiness is checked for the same methods the payment request allows, and the answer
        // arrives later in the returned Task.
        SUPPORTED_METHODS.forEach {
            request.addAllowedPaymentMethod(it)
        }
        return client.isReadyToPay(request.build())
    }

    // создаем экземпляр платежного клиента заданной среды.
    fun createPaymentsClient(context: Context): PaymentsClient {
        val walletOptions = Wallet.WalletOptions.Builder().apply {
            setEnvironment(PAYMENTS_ENVIRONMENT)
        }.build()
        return Wallet.getPaymentsClient(context, walletOptions)
    }
}
