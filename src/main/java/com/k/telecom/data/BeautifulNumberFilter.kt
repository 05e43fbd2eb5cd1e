/*
 * Holds editable number-search criteria: selected categories, an exact number, and a phone pattern
 * where "*******" means unset. clear restores those defaults, clone returns an independent copy,
 * and compare treats categories as equal when their sorted ids match, ignoring names, prices and
 * order.
 */
package com.k.telecom.data

import android.os.Parcelable

import com.k.telecom.tools.Json

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BeautifulNumberFilter(
    var categories: List<BeautifulNumberCategory> = emptyList(),
    var number: String = "",
    var phone: String = "*******"
) : Parcelable {

    /**
     * A non-empty number takes priority over the phone pattern, and null means neither is set.
     */
    fun searchValue(): String? =
        if (number.isNotEmpty()) number else if (phone != "*******") phone else null

    /**
     * For example, two categories, number "77" and the default phone give 3.
     */
    fun activeCount(): Int {
        var count = 0
        for (category in categories) {
            count++
        }
        if (number.isNotEmpty()) count++
        if (!phone.equals("*******", ignoreCase = true)) count++
        return count
    }

    fun clear() {
        categories = emptyList()
        number = ""
        phone = "*******"
    }

    // Deep copy through a JSON round trip
    fun clone(): BeautifulNumberFilter {
        val json = Json.toJson(this)
        return Json.gson.fromJson(json, BeautifulNumberFilter::class.java)
    }

    fun compare(filter: BeautifulNumberFilter): Boolean {
        val categoriesEqual = categories.size == filter.categories.size &&
                categories.map { it.id }.sorted() == filter.categories.map { it.id }.sorted()
        val numberEqual = number == filter.number
        val phoneEqual = phone == filter.phone

        return categoriesEqual && numberEqual && phoneEqual
    }
}
