/*
 * Pairs a key string with the Date at which it expires.
 */
package com.k.telecom.data

import java.util.Date

data class PaymentCheckResult (val key: String, val expireAt: Date)
