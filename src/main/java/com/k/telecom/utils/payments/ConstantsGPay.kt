/*
 * Fixed Google Pay settings that PaymentsUtil reads: environment, card networks and methods,
 * currency and gateway tokenization values.
 */
package com.k.telecom.utils.payments

import android.util.Pair

import com.google.android.gms.wallet.WalletConstants

object ConstantsGPay {

    /*
    * При ENVIRONMENT_PRODUCTION, API возвращает реальные платежи.
    * Используйте значение ENVIRONMENT_TEST, чтобы получить тестовые платежи .
    */
    const val PAYMENTS_ENVIRONMENT = WalletConstants.ENVIRONMENT_TEST

    val SUPPORTED_NETWORKS = listOf(
        WalletConstants.CARD_NETWORK_VISA,
        WalletConstants.CARD_NETWORK_MASTERCARD
    )

    val SUPPORTED_METHODS = listOf(
        WalletConstants.PAYMENT_METHOD_CARD,
        WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD
    )

    /**
     * Currency code set on every TransactionInfo.
     */
    const val CURRENCY_CODE = "RUB"

    const val GATEWAY_TOKENIZATION_NAME = "cloudpayments"

    /**
     * Each pair becomes one more tokenization parameter, added after gateway in
     * PaymentsUtil.createPaymentDataRequest.
     */
    val GATEWAY_TOKENIZATION_PARAMETERS = listOf(
        Pair("gatewayMerchantId", "YOUR_PUBLIC_ID")
    )
}
