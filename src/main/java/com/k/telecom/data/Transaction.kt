/*
 * Holds a transaction id and four nullable fields, made Parcelable by @Parcelize so it can be
 * passed between components.
 */
package com.k.telecom.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Transaction(
    val id: String,
    val reasonCode: Int?,
    val cardHolderMessage: String?,
    val paReq: String?,
    val acsUrl: String?
): Parcelable
