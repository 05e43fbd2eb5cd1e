/*
 * Holds one service's data, with @Parcelize generating the Parcelable code so it can be passed
 * between Android components.
 */
package com.k.telecom.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only isConnected is a var, so it is the one field that can change after construction.
 */
@Parcelize
data class Service (
    val id: Int,
    val name: String,
    val price: Int,
    val unit: String,
    val categories: List<Int>,
    val description: String?,
    val conditions: String?,
    val area: String?,
    var isConnected: Boolean
) : Parcelable {

    enum class STATUS{CONNECTED, DISCONNECTED, BLOCKED}
}
