/*
 * Gson body that posts a transaction's 3-D Secure PaRes, with an optional payment key.
 */
package com.k.telecom.network.paymentargs

import com.google.gson.annotations.SerializedName

data class Post3dsRequestArgs(
    @SerializedName("TransactionId")
    val transactionId: String,

    @SerializedName("PaRes")
    val paRes: String,

    @SerializedName("PaymentKey")
    val paymentKey: String? = null
)
