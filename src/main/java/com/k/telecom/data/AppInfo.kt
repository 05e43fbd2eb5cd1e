/*
 * Immutable app configuration holding a payment URL, a mode flag and id/name lists.
 */
package com.k.telecom.data

data class AppInfo(
    val paymentUrl: String,
    val asMode: Boolean,
    val units: List<Unit>,
    val servicesCategories: List<ServiceCategory>,
    val faqCategories: List<QuestionCategory>,
) {
    /**
     * Inside AppInfo this name shadows kotlin.Unit, so units holds these id/name pairs.
     */
    data class Unit(
        val id: Int,
        val name: String
    )

    data class ServiceCategory(
        val id: Int,
        val name: String
    )

    data class QuestionCategory(
        val id: Int,
        val name: String
    )

    data class CalendarCategory(
        val id: Int,
        val name: String
    )
}
