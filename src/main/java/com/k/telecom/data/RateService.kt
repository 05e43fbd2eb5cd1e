/*
 * Named service with its detail rows; mutable isExpanded also counts in equals and hashCode.
 */
package com.k.telecom.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RateService(
    val name: String,
    val details: List<RateDescription>,
    var isExpanded: Boolean = false
) : Parcelable
