/*
 * Parcelable balance entry pairing a value and expiry date with its quota and main-balance flag.
 */
package com.k.telecom.data

import android.os.Parcelable

import java.util.Date

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BalanceRest(
    val description: String,
    val value: Double,
    val expires: Date,
    val quota: Quota,
    val isMain: Boolean
) : Parcelable
