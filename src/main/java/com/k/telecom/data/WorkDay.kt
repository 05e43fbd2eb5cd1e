/*
 * Pairs a day name with an optional value, made Parcelable by @Parcelize.
 */
package com.k.telecom.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WorkDay (
    val name: String,
    val value: String?
) : Parcelable
