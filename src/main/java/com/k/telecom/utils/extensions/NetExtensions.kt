/*
 * Extensions that check JSON server responses and turn failures into WebMessage errors in RxJava
 * chains, plus helpers for disposal and the progress view. singleParseStatus first replaces HTTP
 * and network failures with toWebError's result, then requires a zero status_code. parseObjectData
 * and the typed parse helpers then read fields and throw WebMessage errors when a field is
 * missing.
 */
package com.k.telecom.utils.extensions

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.k.telecom.network.data.NO_NETWORK
import com.k.telecom.network.data.toNetException
import com.k.telecom.ui.base.BaseView
import com.k.telecom.ui.dialogs.message.WebMessage
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

fun Disposable.addTo(disposables: CompositeDisposable) {
    disposables.add(this)
}

fun Single<JsonObject>.completableStatus(): Completable {
    return singleParseStatus()
        .ignoreElement()
}

/**
 * The reified type picks the Gson getter: parse<Int>("count") on {"count": 5} gives 5. A missing
 * key throws PARSE, and any type other than the five listed throws UNKNOWN.
 */
inline fun <reified T : Any> JsonObject.parse(key: String): T {
    return when (T::class) {
        String::class -> getAsJsonPrimitive(key)?.asString ?: throw WebMessage.PARSE()
        Boolean::class -> (getAsJsonPrimitive(key) ?: throw WebMessage.PARSE()).asBoolean
        Int::class -> (getAsJsonPrimitive(key) ?: throw WebMessage.PARSE()).asInt
        Long::class -> (getAsJsonPrimitive(key) ?: throw WebMessage.PARSE()).asLong
        Double::class -> (getAsJsonPrimitive(key) ?: throw WebMessage.PARSE()).asDouble
        else -> throw WebMessage.UNKNOWN()
    } as T
}

fun JsonObject.parseList(key: String): List<JsonObject> =
    getAsJsonArray(key).map { it.asJsonObject }

/**
 * Any exception from parse, including UNKNOWN for an unsupported type, yields null.
 */
inline fun <reified T : Any> JsonObject.parseMaybe(key: String): T? {
    return try {
        parse(key)
    } catch (error: Exception) {
        null
    }
}

fun JsonObject.parseObjectData(): JsonObject {
    return getAsJsonObject("data") ?: throw WebMessage.NO_DATA()
}

/**
 * Returns the object itself when status_code is 0; otherwise throws a RequestDataException built
 * from message and description, or PARSE if description is absent.
 */
fun JsonObject.parseStatusError(): JsonObject {
    val status = getAsJsonObject("status") ?: throw WebMessage.NO_DATA()
    val statusCode = (status.getAsJsonPrimitive("status_code") ?: throw WebMessage.PARSE()).asInt
    if (statusCode != 0) {
        val title = status.getAsJsonPrimitive("message")?.asString
        val description = status.getAsJsonPrimitive("description")?.asString
        throw description?.let { WebMessage.RequestDataException(statusCode, title, it).toNetException() } ?: WebMessage.PARSE()
    }
    return this
}

fun Single<JsonObject>.singleParseDataObject(): Single<JsonObject> {
    return this.map { it.parseObjectData() }
}

/**
 * Errors thrown by parseStatusError inside map arise downstream of onErrorResumeNext, so
 * toWebError never sees them.
 */
fun Single<JsonObject>.singleParseStatus(): Single<JsonObject> =
    onErrorResumeNext { Single.error(it.toWebError() ?: it) }.map { it.parseStatusError() }

fun Throwable.toWebError(): Throwable? = try {
    when (this) {
        is HttpException -> {
            // parseStatusError throws the server's error, which is returned from the catch below
            response()
                ?.errorBody()
                ?.string()
                ?.let { Gson().fromJson(it, JsonObject::class.java) }
                ?.parseStatusError()
            // Reached when the error body is absent or reports status_code 0, so the caller keeps
            // the original HttpException.
            null
        }
        is UnknownHostException, is ConnectException, is SocketTimeoutException -> NO_NETWORK()
        else -> null
    }
} catch (error: Exception) {
    // Any exception raised while reading the body, including the server error, becomes the result.
    error
}

/**
 * doFinally hides the view after completion, error or disposal, so each progress view shown on
 * subscribe is hidden again.
 */
fun <T : BaseView> Completable.viewStateProgressable(t: T): Completable {
    return this
        .doOnSubscribe { t.showProgressView() }
        .doFinally { t.hideProgressView() }
}

fun <T : BaseView, U> Single<U>.viewStateProgressable(t: T): Single<U> {
    return this
        .doOnSubscribe { t.showProgressView() }
        .doFinally { t.hideProgressView() }
}
