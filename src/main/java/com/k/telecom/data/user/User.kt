/*
 * Bundles a user's profile, access token, balance and rate into one parcelable object.
 */
package com.k.telecom.data.user

import android.os.Parcelable

import com.k.telecom.data.Consumable
import com.k.telecom.data.Rate
import com.k.telecom.data.login.AccessToken

import kotlinx.android.parcel.Parcelize

/**
 * Every field is mutable with a null or false default, so an empty User can be created first and
 * filled in later; isLogin is stored on its own, not derived from accessToken.
 */
@Parcelize
data class User(var userData: UserData? = null,
                var accessToken: AccessToken? = null,
                var balance: Consumable? = null,
                var rate: Rate? = null,
                var isLogin: Boolean = false) : Parcelable
