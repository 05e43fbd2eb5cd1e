/*
 * Parcelable consumption record holding a value string, a date and related balance quotas.
 */
package com.k.telecom.data

import android.os.Parcelable

import java.util.Date

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Consumable(
    val value: String,
    val at: Date,
    val quotas: List<BalanceRest>
) : Parcelable
