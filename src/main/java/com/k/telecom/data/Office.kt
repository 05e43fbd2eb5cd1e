/*
 * Describes an office with coordinates, working days and an optional phone.
 */
package com.k.telecom.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Office(
        val address: String,
        val lat: Double,
        val lng: Double,
        val workdays: List<WorkDay>,
        val phone: String?,
        val type: String
) : Parcelable
