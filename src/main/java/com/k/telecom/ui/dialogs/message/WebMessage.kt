/*
 * Groups the exception types and the data shape used to describe messages shown to the user. Data
 * is Parcelable, so it can be passed between components, and MessageType selects special handling.
 */
package com.k.telecom.ui.dialogs.message

import android.os.Parcelable

import androidx.annotation.DrawableRes

import com.k.telecom.R
import com.k.telecom.utils.extensions.localise

import kotlinx.android.parcel.Parcelize

class WebMessage {
    class MESSAGE(error: String) : Exception(error)
    /**
     * The message is resolved through localise when the exception is created.
     */
    class PARSE : Exception(localise(R.string.error_parse))
    class UNKNOWN : Exception(localise(R.string.error_unknown))
    class NO_DATA : Exception(localise(R.string.error_no_data))
    /**
     * Carries the status code and optional texts instead of an exception message.
     */
    class RequestDataException(val statusCode: Int, val errorMessage: String?, val errorDescription: String?) : Exception()
    @Parcelize class Data(
            val type: MessageType,
            val message: String,
            val description: String,
            val orangeButtonText: String,
            val lightOrangeButtonText: String,
            @DrawableRes val image: Int = R.drawable.ic_unknown_error
    ) : Parcelable
    enum class MessageType {
        SET_PASSWORD_PROPOSITION,
        CHANGE_RATE_PROPOSITION,
        DISABLE_SERVICE_PROPOSITION,
        ENABLE_SERVICE_PROPOSITION,
        SUCCESS,
        LOGOUT,
        ALREADY_HAVE_USER,
        CHANGE_NUMBER_PROPOSITION
    }
}
