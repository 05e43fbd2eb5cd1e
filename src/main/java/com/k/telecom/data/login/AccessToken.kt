/*
 * Pairs a token string with its expire value; Parcelize generates the Parcelable implementation.
 */
package com.k.telecom.data.login

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AccessToken(val token: String,
                       val expire: Long) : Parcelable
