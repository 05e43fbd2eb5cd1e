/*
 * Gson request body for a card payment. Each property is written under the JSON key given in its
 * SerializedName, so the keys must stay exact. Amount, currency and the cryptogram packet are
 * required. Name defaults to empty and the rest default to null.
 */
package com.k.telecom.network.paymentargs

import com.google.gson.annotations.SerializedName

data class PayRequestArgs(
    @SerializedName("Amount")
    val amount: String,

    @SerializedName("currency")
    val currency: String,

    @SerializedName("Name")
    val name: String = "",

    @SerializedName("CardCryptogramPacket")
    val cardCryptogramPacket: String,

    @SerializedName("InvoiceId")
    val invoiceId: String? = null,

    @SerializedName("Description")
    val description: String? = null,

    @SerializedName("AccountId")
    val accountId: String? = null,

    @SerializedName("JsonData")
    val jsonData: String? = null,

    @SerializedName("PaymentKey")
    val paymentKey: String? = null,

    @SerializedName("PhoneNumber")
    val phoneNumber: String? = null
)
