/*
 * Parcelable triple of value, unit and type, all held as strings.
 */
package com.k.telecom.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Quota (
    val value: String,
    val unit: String,
    val type: String
): Parcelable
