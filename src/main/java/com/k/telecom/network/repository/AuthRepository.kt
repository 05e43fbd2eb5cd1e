/*
 * Wraps the MobileApi authentication calls as RxJava streams that subscribe on the IO scheduler
 * and deliver results on the Android main thread. Each response goes through the status and
 * data-object parsing extensions, and its JSON fields are mapped into app models. Login and user
 * fetching also write their results into the shared AppUser state. Phone numbers are reformatted
 * for the server before sending.
 */
package com.k.telecom.network.repository

import com.k.telecom.data.login.AccessToken
import com.k.telecom.data.login.Password
import com.k.telecom.data.user.UserData
import com.k.telecom.network.MobileApi
import com.k.telecom.ui.AppUser
import com.k.telecom.utils.extensions.completableStatus
import com.k.telecom.utils.extensions.parse
import com.k.telecom.utils.extensions.formatPhoneForServer
import com.k.telecom.utils.extensions.singleParseDataObject
import com.k.telecom.utils.extensions.singleParseStatus

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class AuthRepository @Inject constructor(@JvmField val api: MobileApi) : BaseRepository() {

    fun getUser(): Completable {
        // With no current user or token this is null, which getUserData sends as an empty string.
        val token = AppUser.current()?.accessToken?.token
        return getUserData(token)
            .doOnSuccess { AppUser.shared.editUserData(it) }
            .ignoreElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sets no schedulers, so it inherits those of its callers, getUser and login.
     */
    private fun getUserData(token: String?): Single<UserData> = api.getUser(token ?: "")
        .singleParseStatus()
        .singleParseDataObject()
        .map { json ->
            UserData(
                id = json.parse("id"),
                name = json.parse("full_name"),
                isPasswordSet = json.parse("is_set_password"),
                login = json.parse("msisdn"),
                email = try {
                // A missing or unparseable email is caught and becomes null, then the elvis turns
                // it into an empty string, so email is never null.
                json.parse<String>("email")
                } catch (e: Exception) {
                    null
                } ?: ""
            )
        }

    fun isUserRegister(phone: String): Single<Boolean> =
        api.isUserRegister(phone.formatPhoneForServer())
            .singleParseStatus()
            .singleParseDataObject()
            .map { it.parse<Boolean>("is_register") }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun login(login: String, password: String): Completable = api.login(login.formatPhoneForServer(), password)
        .singleParseStatus()
        .singleParseDataObject()
        .map { json ->
            AccessToken(
                token = json.parse("token"),
                expire = json.parse("expire")
            )
        }
        .flatMap { token ->
            getUserData(token.token).doOnSuccess { AppUser.shared.login(login, token, it) }
        }
        .ignoreElement()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun sendOtp(phone: String): Single<Password> =
        api.sendOtp(phone.formatPhoneForServer())
            .singleParseStatus()
            .singleParseDataObject()
            .map {
                Password(
                    password = try {
                        // A failed parse yields a Password whose password is null instead of an
                        // error.
                        it.parse<String>("password")
                    } catch (e: Exception) {
                        null
                    })
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * With no current user, an empty token is sent.
     */
    fun setPassword(password: String): Completable =
        api.setPassword(AppUser.current()?.accessToken?.token ?: "", password)
            .completableStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
