/*
 * Keeps the app's accounts as one list persisted in Hawk under a single key, and treats the first
 * entry whose isLogin flag is set as the active account. The list is read once into the companion.
 * Each mutating method edits that shared instance in place and then writes the whole list back.
 * Balance, rate, token and profile edits go through editUser and touch only the active account.
 * PIN and biometric settings live in a separate UserSecure record.
 */
package com.k.telecom.ui

import com.k.telecom.data.Consumable
import com.k.telecom.data.Rate
import com.k.telecom.data.login.AccessToken
import com.k.telecom.data.user.User
import com.k.telecom.data.user.UserData
import com.k.telecom.data.user.UserSecure
import com.k.telecom.utils.extensions.clearPhoneNumber
import com.k.telecom.utils.extensions.hawkSave
import com.k.telecom.utils.extensions.hawkUserSecure
import com.orhanobut.hawk.Hawk
import com.tomasznajda.simplerecyclerview.util.replace

class AppUser{

    companion object {
        val shared = AppUser()
        /**
         * Loaded once, when the companion is first used; an empty list is used if nothing is
         * stored yet.
         */
        val users = Hawk.get<MutableList<User>>("listOf" + User::class.java.simpleName, mutableListOf())

        private fun getCurrent(list: MutableList<User>): User? =
            list.firstOrNull { it.isLogin }

        fun current(): User? =
            getCurrent(users)

        val secure: UserSecure
            get() = hawkUserSecure()
    }

    /**
     * Applies the change to the active account and then saves the list; with no active account
     * nothing is changed or saved.
     */
    private fun editUser(function: (User) -> Unit) {
        val user = current()
        if (user?.isLogin == true) {
            function(user)
            val list = users
            val index = list.indexOf(user)
            if (index != -1) {
                list.replace(user, index)
            }
            else {
                list.add(user)
            }
            Hawk.put("listOf" + User::class.java.simpleName, list)
        }
    }

    fun changeUser(user: User) {
        val list = users
        getCurrent(list)?.isLogin  = false
        // If no entry matches, no account is left active; two null ids count as a match, so the
        // first entry without an id would be picked.
        list.firstOrNull { it.userData?.id == user.userData?.id }?.isLogin  = true
        Hawk.put("listOf" + User::class.java.simpleName, list)
    }

    fun editBalanceInfo(consumable: Consumable) {
        editUser { it.balance = consumable }
    }

    fun editRateInfo(rate: Rate) {
        editUser { it.rate = rate }
    }

    /**
     * Defaults are read from the stored settings at call time, so callers pass only the values
     * they want to change.
     */
    fun editSecure(
        code: String = secure.code,
        isUsePinCode: Boolean = secure.isUsePinCode,
        isUseBio: Boolean = secure.isUseBio
    ) {
        val secure = AppUser.secure
        secure.apply {
            this.code = code
            this.isUsePinCode = isUsePinCode
            this.isUseBio = isUseBio
        }
        secure.hawkSave()
    }

    fun editToken(token: AccessToken) {
        editUser { it.accessToken = token }
    }

    fun editUserData(userData: UserData) {
        editUser { it.userData = userData }
    }

    fun login(login: String, token: AccessToken, data: UserData) {
        val list = users
        // Logins are compared after clearPhoneNumber, so the same number written with different
        // formatting counts as already added and the call is ignored.
        if (list.map { it.userData?.login?.clearPhoneNumber() }.contains(login.clearPhoneNumber())) {
            return
        }

        getCurrent(list)?.isLogin  = false
        // The new account goes to the front of the list and is the one left active.
        list.add(0, User(data, token, isLogin = true))
        Hawk.put("listOf" + User::class.java.simpleName, list)
    }

    fun logout(isAll: Boolean = false) {
        val list = users
        if (isAll) {
            list.clear()
        }
        else {
            getCurrent(list)?.let { list.remove(it) }
            // The first remaining entry becomes active; on an empty list nothing happens.
            list.firstOrNull()?.isLogin = true
        }

        Hawk.put("listOf" + User::class.java.simpleName, list)
    }
}
