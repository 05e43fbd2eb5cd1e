/*
 * Names metric parameters; value() gives each one's string key.
 */
package com.k.telecom.data

enum class MetricParam {
    PLACE;

    fun value(): String {
        return when (this) {
            PLACE -> "place"
        }
    }
}
