/*
 * RxJava mapping step that stores a consumable's balance on the shared AppUser, then passes the
 * same object on unchanged.
 */
package com.k.telecom.network.repository

import com.k.telecom.data.Consumable
import com.k.telecom.ui.AppUser

import io.reactivex.functions.Function

object ConsumableBalanceMapper : Function<Consumable, Consumable> {
    override fun apply(consumable: Consumable): Consumable {
        AppUser.shared.editBalanceInfo(consumable)
        return consumable
    }
}
