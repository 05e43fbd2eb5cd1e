/*
 * Subclasses of BaseNetException, each fixing the texts of one error dialog: a title, a message
 * and the label of one or two buttons. All texts are looked up through localise each time an
 * exception is constructed.
 */
package com.k.telecom.network.data

import com.k.telecom.R
import com.k.telecom.utils.extensions.localise

/**
 * Server errors by status code (see toNetException). The server's description is shown when it
 * sends one; the light orange button closes the dialog, or logs out / opens the payment screen.
 */
class BAD_REQUEST(description: String?) : BaseNetException(localise(R.string.net_error_bad_request), description ?: localise(R.string.error_try_later), lightOrangeText = localise(R.string.ok))
/**
 * With no server description, the message explains the lost session, and the button is labelled
 * for logging in again instead of OK.
 */
class UNAUTHORIZED(description: String?) : BaseNetException(localise(R.string.net_error_unauthorized), description ?: localise(R.string.net_error_unauthorized_description), lightOrangeText = localise(R.string.net_error_login_again))
class FORBIDDEN(description: String?) : BaseNetException(localise(R.string.net_error_forbidden), description ?: localise(R.string.error_try_later), lightOrangeText = localise(R.string.ok))
class NOT_FOUND(description: String?) : BaseNetException(localise(R.string.net_error_not_found), description ?: localise(R.string.error_try_later), lightOrangeText = localise(R.string.ok))
/**
 * From here through BAD_OTP, a missing description leaves the message empty instead of falling
 * back to the try-later text, so the title alone carries the meaning.
 */
class CLIENT_NOT_FOUND(description: String?) : BaseNetException(localise(R.string.net_error_client_not_found), description ?: "", lightOrangeText = localise(R.string.ok))
/**
 * Its button carries the replenish label in place of OK.
 */
class NOT_ENOUGH_MONEY(description: String?) : BaseNetException(localise(R.string.net_error_not_enough_money), description ?: "", lightOrangeText = localise(R.string.net_error_replenish))
class SERVICE_NOT_FOUND(description: String?) : BaseNetException(localise(R.string.net_error_service_not_found), description ?: "", lightOrangeText = localise(R.string.ok))
class SERVICE_IS_YET_ORDERED(description: String?) : BaseNetException(localise(R.string.net_error_service_is_yet_ordered), description ?: "", lightOrangeText = localise(R.string.ok))
class SERVICE_IS_NOT_ALLOWED(description: String?) : BaseNetException(localise(R.string.net_error_service_is_not_allowed), description ?: "", lightOrangeText = localise(R.string.ok))
class RATE_NOT_AVAILABLE(description: String?) : BaseNetException(localise(R.string.net_error_rate_not_available), description ?: "", lightOrangeText = localise(R.string.ok))
class RATE_NOT_FOUND(description: String?) : BaseNetException(localise(R.string.net_error_rate_not_found), description ?: "", lightOrangeText = localise(R.string.ok))
class ONLY_PHYSICAL(description: String?) : BaseNetException(localise(R.string.net_error_only_physical), description ?: "", lightOrangeText = localise(R.string.ok))
class INVALID_PASSWORD(description: String?) : BaseNetException(localise(R.string.net_error_invalid_password), description ?: "", lightOrangeText = localise(R.string.ok))
class BAD_OTP(description: String?) : BaseNetException(localise(R.string.net_error_bad_otp), description ?: "", lightOrangeText = localise(R.string.ok))
/**
 * Like BAD_REQUEST, FORBIDDEN and NOT_FOUND, it falls back to the try-later text when the server
 * sends no description.
 */
class PAYMENT_ERROR(description: String?) : BaseNetException(localise(R.string.net_error_payment), description ?: localise(R.string.error_try_later), lightOrangeText = localise(R.string.ok))

/**
 * Local errors: both offer a retry (orange button); no network also offers the system settings.
 */
class UNKNOWN : BaseNetException(localise(R.string.error_unknown_title), localise(R.string.error_try_later), orangeText = localise(R.string.retry))
/**
 * Passes both button labels by position, unlike UNKNOWN's named orangeText. Which button shows
 * retry and which shows settings therefore follows the parameter order of BaseNetException.
 */
class NO_NETWORK : BaseNetException(localise(R.string.net_error_no_network), localise(R.string.net_error_no_network_description), localise(R.string.retry), localise(R.string.to_settings))
