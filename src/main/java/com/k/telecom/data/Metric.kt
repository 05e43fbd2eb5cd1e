/*
 * Builds a one-entry metric map from a typed key and a MetricParamValue.
 */
package com.k.telecom.data

/**
 * The reified key type picks the key string: a MetricParam uses value(), an Int uses toString, a
 * String is used as is, and any other type gives an empty key.
 */
inline fun <reified T> mapOfMetric(pair: Pair<T, MetricParamValue>): Map<String, String> =
        mapOf(
                when (T::class) {
                    MetricParam::class -> (pair.first as MetricParam).value()
                    Int::class -> (pair.first as Int).toString()
                    String::class -> pair.first as String
                    else -> ""
                } to pair.second.value()
        )
