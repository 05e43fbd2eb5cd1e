/*
 * Parcelable rate record with an optional pdf that defaults to null; @Parcelize needs its Quota
 * and RateService lists to stay Parcelable.
 */
package com.k.telecom.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Rate(
    val id: Int,
    val name: String,
    val description: String,
    val thumb: String,
    val logo: String,
    val quotas: List<Quota>,
    val services: List<RateService>,
    val pdf: String? = null
)
    : Parcelable
