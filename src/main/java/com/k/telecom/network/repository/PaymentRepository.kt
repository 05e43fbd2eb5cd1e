package com.k.telecom.network.repository

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.k.telecom.network.data.NO_NETWORK
import com.k.telecom.network.data.PAYMENT_ERROR
import com.k.telecom.ui.dialogs.message.WebMessage
import io.reactivex.Single
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

fun JsonObject.parseError() = apply {
    // Reads the primitive according to the requested type, then casts it to that type
    val success = when (Boolean::class) {
        String::class -> getAsJsonPrimitive("Success")?.asString ?: throw WebMessage.PARSE()
        Boolean::class -> getAsJsonPrimitive("Success")?.asBoolean ?: throw WebMessage.PARSE()
        Int::class -> getAsJsonPrimitive("Success")?.asInt ?: throw WebMessage.PARSE()
        Long::class -> getAsJsonPrimitive("Success")?.asLong ?: throw WebMessage.PARSE()
        Double::class -> getAsJsonPrimitive("Success")?.asDouble ?: throw WebMessage.PARSE()
        else -> throw WebMessage.UNKNOWN()
    } as Boolean

    // A missing or non-string Message becomes null so the fallback text can be used.
    var description: String? = try {
        when (String::class) {
            String::class -> getAsJsonPrimitive("Message")?.asString ?: throw WebMessage.PARSE()
            Boolean::class -> getAsJsonPrimitive("Message")?.asBoolean ?: throw WebMessage.PARSE()
            Int::class -> getAsJsonPrimitive("Message")?.asInt ?: throw WebMessage.PARSE()
            Long::class -> getAsJsonPrimitive("Message")?.asLong ?: throw WebMessage.PARSE()
            Double::class -> getAsJsonPrimitive("Message")?.asDouble ?: throw WebMessage.PARSE()
            else -> throw WebMessage.UNKNOWN()
        } as String
    } catch (e: Exception) {
        null
    }

    val model = getAsJsonObject("Model")
    val code: Int? = model
        ?.getAsJsonPrimitive("ReasonCode")
        ?.asInt

    val descr: String? = model?.getAsJsonPrimitive("CardHolderMessage")?.asString

    // An unsuccessful response that still carries a Model is judged by its ReasonCode
    val scss = when {
        !success && model == null -> false
        // A failed response that still has a Model goes on to the ReasonCode check instead of
        // failing here.
        !success && model != null -> true
        else -> success
    }

    // Passes only when the flag holds and ReasonCode is absent or zero; a nonzero ReasonCode swaps
    // in CardHolderMessage, which may be null.
    if (scss && (code == null || code == 0)) return@apply
    else if (code != null && code != 0) description = descr
    else if (description == null) description = "Ошибка проведения платежа, попробуйте позже!"
    throw PAYMENT_ERROR(description)
}

fun Throwable.toWebError(): Throwable? {
    return try {
        when (this) {
            is HttpException -> {
                // An error body that parses as a failure throws PAYMENT_ERROR, which the catch
                // below returns as the result.
                this.response()?.errorBody()?.string()?.let {
                    Gson().fromJson(it, JsonObject::class.java)?.parseError()
                }
                // A body that parses as success yields null, so the caller keeps the
                // HttpException.
                null
            }
            is UnknownHostException,
            is ConnectException,
            is SocketTimeoutException -> NO_NETWORK()
            else -> null
        }
    } catch (e: Exception) {
        e
    }

}


/**
 * Errors are mapped before map runs, so successful bodies are still checked by parseError.
 */
fun Single<JsonObject>.singleParseSuccess() = onErrorResumeNext { Single.error(it.toWebError() ?: it) }
    .map { it.parseError() }
