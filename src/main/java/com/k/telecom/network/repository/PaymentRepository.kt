/*
 * Sends card payments and 3-D Secure confirmations through PaymentApi and turns the gateway's JSON
 * replies into Transaction values or errors. Reply bodies go through singleParseSuccess, which
 * maps transport failures with toWebError and runs parseError on successful bodies. A declined
 * payment therefore arrives as a PAYMENT_ERROR in the Single, not as data. checkNumber first gets
 * a payment key from the server, then chains into charge with it, and charge hands that key back
 * beside the transaction for post3ds. The public calls run on the io scheduler and deliver on the
 * Android main thread.
 */
package com.k.telecom.network.repository

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.k.telecom.data.PaymentCheckResult
import com.k.telecom.data.Transaction
import com.k.telecom.network.PaymentApi
import com.k.telecom.network.data.NO_NETWORK
import com.k.telecom.network.data.PAYMENT_ERROR
import com.k.telecom.network.paymentargs.PayRequestArgs
import com.k.telecom.network.paymentargs.Post3dsRequestArgs
import com.k.telecom.ui.AppUser
import com.k.telecom.ui.dialogs.message.WebMessage
import com.k.telecom.utils.extensions.formatPhoneForServer
import com.k.telecom.utils.extensions.formatPhoneNumberWithPlus
import com.k.telecom.utils.extensions.parse
import com.k.telecom.utils.extensions.parseMaybe
import com.k.telecom.utils.extensions.singleParseDataObject
import com.k.telecom.utils.extensions.singleParseStatus
import com.k.telecom.utils.extensions.toDate
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Returns the object unchanged when the payment is accepted, and throws PAYMENT_ERROR otherwise.
 * For example, Success=false with Model {ReasonCode: 0} passes, while Success=true with ReasonCode
 * 5 throws with CardHolderMessage as its text.
 */
fun JsonObject.parseError() = apply {
    val success = parse<Boolean>("Success")

    var description: String? = parseMaybe<String>("Message")

    val model = getAsJsonObject("Model")
    val code: Int? = model
        ?.getAsJsonPrimitive("ReasonCode")
        ?.asInt

    val cardHolderMessage: String? = model?.getAsJsonPrimitive("CardHolderMessage")?.asString

    // An unsuccessful response that still carries a Model is judged by its ReasonCode
    val accepted = when {
        !success && model == null -> false
        !success && model != null -> true
        else -> success
    }

    if (accepted && (code == null || code == 0)) return@apply
    else if (code != null && code != 0) description = cardHolderMessage
    else if (description == null) description = "Ошибка проведения платежа, попробуйте позже!"
    throw PAYMENT_ERROR(description)
}

/**
 * Converts an error into the one to report, or returns null so that callers keep the original
 * error.
 */
fun Throwable.toWebError(): Throwable? {
    return try {
        when (this) {
            is HttpException -> {
                // An error body that parseError rejects throws PAYMENT_ERROR, which the catch
                // below returns. A body it accepts yields null.
                this.response()?.errorBody()?.string()?.let {
                    Gson().fromJson(it, JsonObject::class.java)?.parseError()
                }
                null
            }
            is UnknownHostException,
            is ConnectException,
            is SocketTimeoutException -> NO_NETWORK()
            else -> null
        }
    } catch (e: Exception) {
        // Any exception from reading or parsing the body, including malformed JSON, becomes the
        // reported error.
        e
    }

}


/**
 * Errors are replaced by their web form when there is one. Successful bodies still go through
 * parseError, so a normal reply that carries a decline also fails the Single.
 */
fun Single<JsonObject>.singleParseSuccess() = onErrorResumeNext { Single.error(it.toWebError() ?: it) }
    .map { it.parseError() }


class PaymentRepository @Inject constructor(
    private val api: PaymentApi
) : BaseRepository() {

    // Only the transaction id is required; the other fields fall back to null when absent or malformed.
    private fun JsonObject.parseTransaction(): Transaction {
        val id = parse<String>("TransactionId")
        val reasonCode = parseMaybe<Int>("ReasonCode")
        val cardHolderMessage = parseMaybe<String>("CardHolderMessage")
        val paReq = parseMaybe<String>("PaReq")
        val acsUrl = parseMaybe<String>("AcsUrl")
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
        paymentKey: String
    ): Single<Pair<Transaction, String>> {
        // The buyer's name and login are read from the current AppUser, not from the arguments,
        // and are sent as a JSON string in jsonData.
        val nameData = AppUser.current()?.userData?.name
        val phoneData = AppUser.current()?.userData?.login
        val formattedPhone = phoneNumber.formatPhoneForServer()
        val jsonData = JsonObject().apply {
            addProperty("name", "$nameData")
            addProperty("phone", "${phoneData?.formatPhoneNumberWithPlus()}")
        }.toString()
        return api.charge(
            args = PayRequestArgs(
                amount = amount,
                currency = "RUB",
                cardCryptogramPacket = cardCryptogramPacket,
                phoneNumber = formattedPhone,
                jsonData = jsonData,
                paymentKey = paymentKey
            )
        ).singleParseSuccess().map {
            // A reply without Model fails with the parse message, even after parseError has
            // accepted it.
            val transactionJs = it.getAsJsonObject("Model") ?: throw WebMessage.PARSE()
            // The payment key is paired with the result so the caller keeps it for the 3-D
            // Secure follow-up.
            Pair(transactionJs.parseTransaction(), paymentKey)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Gets a payment key for this phone, amount and card type, then charges with that key. The
     * emitted pair carries the same key.
     */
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
                // expire_at is converted here, but only the key goes on to charge.
                PaymentCheckResult(
                    it.parse<String>("payment_key"),
                    it.parse<String>("expire_at").toDate()
                )
            }
            .flatMap {
                // The holder name is passed empty, and the cryptogram and the original phone go
                // straight to charge.
                charge(cardCryptogram, "", amount, phone, it.key)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * md is sent as the transaction id, together with the bank's paRes and the payment key. The
     * confirmed transaction is read from Model, as in charge.
     */
    fun post3ds(
        md: String,
        paRes: String,
        paymentKey: String
    ): Single<Transaction> =
        api.post3ds(
            args = Post3dsRequestArgs(
                transactionId = md,
                paRes = paRes,
                paymentKey = paymentKey
            )
        ).singleParseSuccess().map {
            (it.getAsJsonObject("Model") ?: throw WebMessage.PARSE()).parseTransaction()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
