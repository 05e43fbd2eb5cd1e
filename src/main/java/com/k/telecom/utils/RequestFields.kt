/*
 * Collects the string keys used as request field and header names in one place. They are const
 * vals in a companion object, so they are inlined at compile time and can be used as annotation
 * arguments.
 */
package com.k.telecom.utils

class RequestFields {

    companion object {
        const val AUTGORIZATION = "Authorization"
        const val EMAIL = "email"
        const val PHONE = "phone"
        const val PASSWORD = "password"
        const val LOGIN = "login"
        const val OTP = "otp"
        const val MESSAGE = "message"
        const val TRANSACTION_ID = "transaction_id"
        const val PA_RES = "pa_res"
        const val AMOUNT = "amount"
        const val CARD_TYPE = "card_type"
        const val START_DATE = "start_date"
        const val FINISH_DATE = "finish_date"
        const val TARIFF_ID = "tariff_id"
        const val USER = "user"
        const val MSISDN = "msisdn"
        const val CURRENT_PASSWORD = "current_password"
        const val NEW_PASSWORD = "new_password"
    }
}
