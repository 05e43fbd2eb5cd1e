/*
 * Carries a user's profile fields as an immutable parcelable value.
 */
package com.k.telecom.data.user

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * isPasswordSet only records whether a password exists; the password itself is not part of this
 * class.
 */
@Parcelize
data class UserData(val id: Int,
                    val name: String,
                    val isPasswordSet: Boolean,
                    val login: String,
                    val email: String) : Parcelable
