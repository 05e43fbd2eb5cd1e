package com.k.telecom.data.user

/**
 * Pin code and biometric settings of the device owner; Hawk stores it, so every field has a default.
 */
class UserSecure(
    var code: String = "",
    var isUsePinCode: Boolean = false,
    var isUseBio: Boolean = false
)
