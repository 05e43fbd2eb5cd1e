/*
 * Final RxJava step that stores parsed user data on the shared AppUser and emits Unit.
 */
package com.k.telecom.network.repository

import com.k.telecom.data.user.UserData
import com.k.telecom.ui.AppUser

import io.reactivex.functions.Function

object UserDataSaver: Function<UserData, Unit> {
    override fun apply(userData: UserData) {
        AppUser.shared.editUserData(userData)
    }
}
