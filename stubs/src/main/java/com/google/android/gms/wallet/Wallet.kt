// Stand-in for the Google Pay client (com.google.android.gms.wallet; billing, not rebuilt): it answers "not ready to pay".
package com.google.android.gms.wallet

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object WalletConstants {
    const val ENVIRONMENT_PRODUCTION = 1
    const val ENVIRONMENT_TEST = 3
    const val CARD_NETWORK_MASTERCARD = 4
    const val CARD_NETWORK_VISA = 5
    const val PAYMENT_METHOD_CARD = 1
    const val PAYMENT_METHOD_TOKENIZED_CARD = 2
    const val TOTAL_PRICE_STATUS_FINAL = 3
    const val PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY = 1
}

object Wallet {
    class WalletOptions private constructor(val environment: Int) {
        class Builder {
            private var environment = WalletConstants.ENVIRONMENT_PRODUCTION
            fun setEnvironment(environment: Int) = apply { this.environment = environment }
            fun build() = WalletOptions(environment)
        }
    }

    /**
     * The context is ignored and the client keeps only the options, while Google's client connects
     * to Play services through it.
     */
    @JvmStatic
    fun getPaymentsClient(context: Context, options: WalletOptions) = PaymentsClient(options)
}

/**
 * No payment service is reachable here: it is never ready and gives no payment data (unpaid).
 * Only a test may say otherwise, through the companion's fields.
 */
class PaymentsClient internal constructor(val options: Wallet.WalletOptions) {
    /**
     * The request is ignored: the answer is readyForTests whatever methods it allows, while
     * Google's client asks Play services.
     */
    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = Tasks.forResult(readyForTests)

    /**
     * With no test token this fails with an IllegalStateException, never the
     * ResolvableApiException that Google's client gives when the payment sheet must be shown, so
     * code that resolves that exception is never reached.
     */
    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> =
        paymentTokenForTests?.let { Tasks.forResult(PaymentData(PaymentMethodToken(it))) }
            ?: Tasks.forException(IllegalStateException("No payment service available"))

    companion object {
        /** Set only by tests; the app itself is always answered "not ready". */
        @JvmStatic
        var readyForTests = false

        /** Set only by tests; without it loading payment data always fails. */
        @JvmStatic
        var paymentTokenForTests: String? = null
    }
}

/** The payer's choice returned by loadPaymentData; the token goes to the payment gateway. */
class PaymentData internal constructor(val paymentMethodToken: PaymentMethodToken?)

class PaymentMethodToken internal constructor(val token: String)

class IsReadyToPayRequest private constructor(val allowedPaymentMethods: List<Int>) {
    class Builder internal constructor() {
        private val methods = ArrayList<Int>()
        fun addAllowedPaymentMethod(method: Int) = apply { methods.add(method) }
        fun build() = IsReadyToPayRequest(methods.toList())
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class TransactionInfo private constructor(val totalPriceStatus: Int, val totalPrice: String?, val currencyCode: String?) {
    class Builder internal constructor() {
        private var status = 0
        private var price: String? = null
        private var currency: String? = null
        fun setTotalPriceStatus(status: Int) = apply { this.status = status }
        fun setTotalPrice(price: String) = apply { this.price = price }
        fun setCurrencyCode(currency: String) = apply { this.currency = currency }
        /**
         * build() checks nothing here, so a missing currency, price or status (left 0) goes
         * through, while Google's builder rejects a missing currency code.
         */
        fun build() = TransactionInfo(status, price, currency)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class CardRequirements private constructor(
    val allowedCardNetworks: List<Int>,
    val allowPrepaidCards: Boolean,
    val billingAddressRequired: Boolean
) {
    class Builder internal constructor() {
        private val networks = ArrayList<Int>()
        private var prepaid = true
        private var billing = false
        fun addAllowedCardNetworks(networks: Collection<Int>) = apply { this.networks.addAll(networks) }
        fun setAllowPrepaidCards(allow: Boolean) = apply { prepaid = allow }
        fun setBillingAddressRequired(required: Boolean) = apply { billing = required }
        fun build() = CardRequirements(networks.toList(), prepaid, billing)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class PaymentMethodTokenizationParameters private constructor(
    val paymentMethodTokenizationType: Int,
    val parameters: Map<String, String>
) {
    class Builder internal constructor() {
        private var type = 0
        private val parameters = LinkedHashMap<String, String>()
        fun setPaymentMethodTokenizationType(type: Int) = apply { this.type = type }
        fun addParameter(name: String, value: String) = apply { parameters[name] = value }
        fun build() = PaymentMethodTokenizationParameters(type, LinkedHashMap(parameters))
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class PaymentDataRequest private constructor(
    val isPhoneNumberRequired: Boolean,
    val isEmailRequired: Boolean,
    val isShippingAddressRequired: Boolean,
    val transactionInfo: TransactionInfo?,
    val allowedPaymentMethods: List<Int>,
    val cardRequirements: CardRequirements?,
    val paymentMethodTokenizationParameters: PaymentMethodTokenizationParameters?,
    val isUiRequired: Boolean
) {
    class Builder internal constructor() {
        private var phone = false
        private var email = false
        private var shipping = false
        private var transaction: TransactionInfo? = null
        private val methods = ArrayList<Int>()
        private var card: CardRequirements? = null
        private var tokenization: PaymentMethodTokenizationParameters? = null
        private var ui = true
        fun setPhoneNumberRequired(required: Boolean) = apply { phone = required }
        fun setEmailRequired(required: Boolean) = apply { email = required }
        fun setShippingAddressRequired(required: Boolean) = apply { shipping = required }
        fun setTransactionInfo(info: TransactionInfo) = apply { transaction = info }
        fun addAllowedPaymentMethods(methods: Collection<Int>) = apply { this.methods.addAll(methods) }
        fun setCardRequirements(requirements: CardRequirements) = apply { card = requirements }
        fun setPaymentMethodTokenizationParameters(params: PaymentMethodTokenizationParameters) =
            apply { tokenization = params }
        fun setUiRequired(required: Boolean) = apply { ui = required }
        fun build() = PaymentDataRequest(phone, email, shipping, transaction, methods.toList(), card, tokenization, ui)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
