/*
 * Stores the access token from a password-change JSON response on the shared AppUser.
 */
package com.k.telecom.network.repository

import com.google.gson.JsonObject
import com.k.telecom.data.login.AccessToken
import com.k.telecom.ui.AppUser
import com.k.telecom.ui.dialogs.message.WebMessage

import io.reactivex.functions.Function

object PasswordChangeMapper : Function<JsonObject, Unit> {
    override fun apply(json: JsonObject) {
        val appUser = AppUser.shared
        val token = json.getAsJsonPrimitive("token")?.asString ?: throw WebMessage.PARSE()
        val expire = json.getAsJsonPrimitive("expire")?.asLong ?: throw WebMessage.PARSE()
        // Runs only after both fields parse, so a missing field leaves the stored token unchanged.
        appUser.editToken(AccessToken(token, expire))
    }
}
