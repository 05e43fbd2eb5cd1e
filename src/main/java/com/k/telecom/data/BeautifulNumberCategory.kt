/*
 * Parcelable number category carrying an id, display name and price string.
 */
package com.k.telecom.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BeautifulNumberCategory(
    val id: Int,
    val name: String,
    val price: String
) : Parcelable
