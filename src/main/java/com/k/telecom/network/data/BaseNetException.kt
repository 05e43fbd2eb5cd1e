/*
 * Abstract base for network errors carrying a message, description, optional orange and
 * light-orange texts, and a drawable that defaults to the unknown-error icon.
 */
package com.k.telecom.network.data

import androidx.annotation.DrawableRes
import com.k.telecom.R

abstract class BaseNetException(
    message: String?,
    val description: String,
    val orangeText: String? = null,
    val lightOrangeText: String? = null,
    @DrawableRes val image: Int = R.drawable.ic_unknown_error
) : Exception(message)
