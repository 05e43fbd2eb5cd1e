/*
 * Parcelable phone number string with a category that may be null.
 */
package com.k.telecom.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BeautifulNumber(
    val category: BeautifulNumberCategory?,
    val msisdn: String
) : Parcelable
