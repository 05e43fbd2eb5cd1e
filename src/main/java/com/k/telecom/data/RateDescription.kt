/*
 * One titled value with its unit, Parcelable so RateService can carry it.
 */
package com.k.telecom.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RateDescription(
    val value: String,
    val unit: String,
    val title: String
): Parcelable
