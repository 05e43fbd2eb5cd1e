package com.k.telecom.network.repository

import com.google.gson.JsonObject
import com.k.telecom.data.PaymentCheckResult
import com.k.telecom.data.Transaction
import com.k.telecom.network.PaymentApi
import com.k.telecom.network.paymentargs.PayRequestArgs
import com.k.telecom.network.paymentargs.Post3dsRequestArgs
import com.k.telecom.ui.AppUser
import com.k.telecom.ui.dialogs.message.WebMessage
import com.k.telecom.utils.extensions.formatPhoneForServer
import com.k.telecom.utils.extensions.formatPhoneNumberWithPlus
import com.k.telecom.utils.extensions.singleParseDataObject
import com.k.telecom.utils.extensions.singleParseStatus
import com.k.telecom.utils.extensions.toDate

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Every public call subscribes on the IO scheduler and delivers on the Android main thread.
 */
class PaymentRepository @Inject constructor(
    private val api: PaymentApi
) : BaseRepository() {

    // Only the transaction id is required; the other fields fall back to null when absent or malformed.
    private fun JsonObject.parseTransaction(): Transaction {
        val id = parse<String>("TransactionId")
        val reasonCode = parseOrNull<Int>("ReasonCode")
        val cardHolderMessage = parseOrNull<String>("CardHolderMessage")
        val paReq = parseOrNull<String>("PaReq")
        val acsUrl = parseOrNull<String>("AcsUrl")
        return Transaction(
            id,
            reasonCode,
            cardHolderMessage,
            paReq,
            acsUrl
        )
    }

    fun charge(
        cardCryptogramPacket: String,
        cardHolderName: String,
        amount: String,
        phoneNumber: String,
        token: String
    ): Single<Pair<Transaction, String>> {
        val nameData = AppUser.current()?.userData?.name
        val phoneData = AppUser.current()?.userData?.login
        // The phone argument goes to PhoneNumber, while JsonData carries the logged-in user's
        // login, so the two numbers can differ.
        val formattedPhone = phoneNumber.formatPhoneForServer()
        val jsonData = JsonObject().apply {
            // String templates turn a missing name or login into the text "null" rather than
            // omitting the property, so the server receives "null" for an absent value.
            addProperty("name", "$nameData")
            addProperty("phone", "${phoneData?.formatPhoneNumberWithPlus()}")
        }.toString()
        return api.charge(
            args = PayRequestArgs(
                Amount = amount,
                Currency = "RUB",
                CardCryptogramPacket = cardCryptogramPacket,
                PhoneNumber = formattedPhone,
                JsonData = jsonData,
                PaymentKey = token
            )
        ).singleParseSuccess().map {
            // A success response without a "Model" object is treated as a parse error instead of
            // yielding an empty transaction.
            val transactionJs = it.getAsJsonObject("Model") ?: throw WebMessage.PARSE()
            // The token is paired with the result so the caller keeps the key needed for the 3-D
            // Secure follow-up.
            Pair(transactionJs.parseTransaction(), token)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun checkNumber(
        cardCryptogram: String,
        cardHolderName: String,
        amount: String,
        phone: String,
        cardType:String
    ): Single<Pair<Transaction, String>> =
        api.checkPayment(phone, amount,cardType)
            .singleParseStatus()
            .singleParseDataObject()
            .map {
                // Both fields are required; a missing payment_key or expire_at fails the chain
                // before any charge is attempted.
                PaymentCheckResult(
                    it.parse<String>("payment_key"),
                    it.parse<String>("expire_at").toDate()
                )
            }
            .flatMap {
                // The payment key from the check step is both sent as PaymentKey and returned with
                // the transaction, so a later post3ds call can reuse it; cardHolderName is passed
                // empty because charge does not use it.
                charge(cardCryptogram, "", amount, phone, it.key)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun post3ds(
        md: String,
        paRes: String,
        token: String
    ): Single<Transaction> =
        api.post3ds(
            args = Post3dsRequestArgs(
                MD = md,
                PaRes = paRes,
                PaymentKey = token
            )
        ).singleParseSuccess().map {
            (it.getAsJsonObject("Model") ?: throw WebMessage.PARSE()).parseTransaction()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
