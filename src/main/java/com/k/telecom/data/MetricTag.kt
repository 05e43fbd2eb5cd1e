/*
 * Lists metric tags and maps each to its lowercase string in value().
 */
package com.k.telecom.data

enum class MetricTag {
    PAYMENT, LOGIN, USERS,
    OFFERS, RATE, HISTORY,
    SERVICES, SUPPORT;

    /**
     * The when is exhaustive over the enum, so a new constant fails to compile until it gets a
     * string here.
     */
    fun value(): String {
        return when (this) {
            PAYMENT -> "payment"
            LOGIN -> "login"
            USERS -> "users"
            OFFERS -> "offers"
            RATE -> "rate"
            HISTORY -> "history"
            SERVICES -> "services"
            SUPPORT -> "support"
        }
    }
}
