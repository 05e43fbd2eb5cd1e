/*
 * Turns a WebMessage request failure into a typed network exception by status code, and folds some
 * exception types into fewer display groups. toNetException picks a subclass from statusCode.
 * groupIfNeed accepts any BaseNetException, including those from toNetException, and copies its
 * fields into DEFAULT_ERROR, REFRESHED_WITH_SETTINGS or REFRESHED.
 */
package com.k.telecom.network.data

import com.k.telecom.ui.dialogs.message.WebMessage

/**
 * For a grouped type, this returns a new object, so the specific subclass is lost. Types not
 * listed, such as UNAUTHORIZED, NOT_ENOUGH_MONEY or BAD_OTP, fall to else and come back as the
 * same instance.
 */
fun BaseNetException.groupIfNeed(): BaseNetException {
    return when {
        // For example, status 4 gives NOT_FOUND, and this branch turns it into a DEFAULT_ERROR
        // with the same description.
        this is BAD_REQUEST ||
                this is FORBIDDEN ||
                this is NOT_FOUND ||
                this is SERVICE_NOT_FOUND ||
                this is SERVICE_IS_YET_ORDERED ||
                this is SERVICE_IS_NOT_ALLOWED ||
                this is RATE_NOT_AVAILABLE ||
                this is RATE_NOT_FOUND ||
                this is PAYMENT_ERROR
        -> {
            DEFAULT_ERROR(
                message = this.message,
                description = this.description,
                orangeText = this.orangeText,
                lightOrangeText = this.lightOrangeText,
                image = this.image
            )
        }

        // Only NO_NETWORK maps to this type.
        this is NO_NETWORK -> {
            REFRESHED_WITH_SETTINGS(
                message = this.message,
                description = this.description,
                orangeText = this.orangeText,
                lightOrangeText = this.lightOrangeText,
                image = this.image
            )
        }

        // Every UNKNOWN, including the fallback from toNetException, becomes REFRESHED.
        this is UNKNOWN ->
            REFRESHED(
                message = this.message,
                description = this.description,
                orangeText = this.orangeText,
                lightOrangeText = this.lightOrangeText,
                image = this.image
            )

        else -> this
    }
}

/**
 * Each mapped code passes errorDescription to its exception. Codes 5 to 10 and any other unmapped
 * value yield UNKNOWN() without that description.
 */
fun WebMessage.RequestDataException.toNetException(): BaseNetException {
    return when(this.statusCode) {
        1 -> BAD_REQUEST(this.errorDescription)
        2 -> UNAUTHORIZED(this.errorDescription)
        3 -> FORBIDDEN(this.errorDescription)
        4 -> NOT_FOUND(this.errorDescription)
        11 -> CLIENT_NOT_FOUND(this.errorDescription)
        // Codes 12 and 16 both produce NOT_ENOUGH_MONEY, so callers cannot tell them apart by
        // type.
        12 -> NOT_ENOUGH_MONEY(this.errorDescription)
        13 -> SERVICE_NOT_FOUND(this.errorDescription)
        14 -> SERVICE_IS_YET_ORDERED(this.errorDescription)
        15 -> SERVICE_IS_NOT_ALLOWED(this.errorDescription)
        16 -> NOT_ENOUGH_MONEY(this.errorDescription)
        17 -> RATE_NOT_AVAILABLE(this.errorDescription)
        18 -> RATE_NOT_FOUND(this.errorDescription)
        19 -> ONLY_PHYSICAL(this.errorDescription)
        20 -> INVALID_PASSWORD(this.errorDescription)
        21 -> BAD_OTP(this.errorDescription)
        else -> UNKNOWN()
    }
}
