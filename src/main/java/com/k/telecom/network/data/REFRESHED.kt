/*
 * Error type that groupIfNeed builds from UNKNOWN, keeping the message, description, optional
 * texts and image it had.
 */
package com.k.telecom.network.data

import androidx.annotation.DrawableRes
import com.k.telecom.R

class REFRESHED(
    message: String?,
    description: String,
    orangeText: String? = null,
    lightOrangeText: String? = null,
    @DrawableRes image: Int = R.drawable.ic_unknown_error
) : BaseNetException(message, description, orangeText, lightOrangeText, image)
