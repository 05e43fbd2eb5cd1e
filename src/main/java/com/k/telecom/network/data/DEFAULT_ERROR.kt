/*
 * Concrete error that groupIfNeed builds for several request-level failure types, copying their
 * message, description, texts and image unchanged.
 */
package com.k.telecom.network.data

import androidx.annotation.DrawableRes
import com.k.telecom.R

class DEFAULT_ERROR(
    message: String?,
    description: String,
    orangeText: String? = null,
    lightOrangeText: String? = null,
    @DrawableRes image: Int = R.drawable.ic_unknown_error
) : BaseNetException(message, description, orangeText, lightOrangeText, image)
