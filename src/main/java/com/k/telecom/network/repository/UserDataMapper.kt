/*
 * Builds a UserData from a JSON user object, where id, full_name, is_set_password and msisdn are
 * required and throw a parse error when absent.
 */
package com.k.telecom.network.repository

import com.google.gson.JsonObject
import com.k.telecom.data.user.UserData
import com.k.telecom.ui.dialogs.message.WebMessage

import io.reactivex.functions.Function

object UserDataMapper : Function<JsonObject, UserData> {
    override fun apply(json: JsonObject): UserData = UserData (
        json.getAsJsonPrimitive("id")?.asInt                    ?:    throw WebMessage.PARSE(),
        json.getAsJsonPrimitive("full_name")?.asString          ?:    throw WebMessage.PARSE(),
        json.getAsJsonPrimitive("is_set_password")?.asBoolean   ?:    throw WebMessage.PARSE(),
        json.getAsJsonPrimitive("msisdn")?.asString             ?:    throw WebMessage.PARSE(),
        // email is optional: any failure reading it falls back to an empty string
        try {
            // This throw is caught just below, so a missing email never surfaces as a parse error
            // and only leads into the catch's null.
            json.getAsJsonPrimitive("email")?.asString          ?:    throw WebMessage.PARSE()
        } catch (e: Exception) { null } ?: ""
    )
}
