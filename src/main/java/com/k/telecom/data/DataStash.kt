/*
 * Keeps loaded app data in memory in mutable fields and lists, with two reset paths: clear empties
 * everything, while clearLogout drops only offers and the dialog flag.
 */
package com.k.telecom.data

import com.k.telecom.data.stories.Offer

/**
 * Вспомогательный класс для хранения данных в мемори.
 */
data class DataStash(
        var paymentUrl: String = "",
        var isASMode: Boolean = false,
        val units: MutableList<AppInfo.Unit> = mutableListOf(),
        val servicesCategories: MutableList<AppInfo.ServiceCategory> = mutableListOf(),
        val faqCategories: MutableList<AppInfo.QuestionCategory> = mutableListOf(),
        val contacts: MutableList<Contact> = mutableListOf(),
        val offices: MutableList<Office> = mutableListOf(),
        val offers: MutableList<Offer> = mutableListOf(),
        var isShowedSetPasswordDialog: Boolean = false
) {
        /**
         * Returns every field to its constructor default; the lists are emptied in place, so code
         * holding the same list references also sees them empty.
         */
        fun clear() {
                this.paymentUrl = ""
                this.isASMode = false
                this.units.clear()
                this.servicesCategories.clear()
                this.faqCategories.clear()
                this.contacts.clear()
                this.offices.clear()
                this.offers.clear()
                this.isShowedSetPasswordDialog = false
        }

        /**
         * Resets only offers and the set-password-dialog flag; the payment URL, mode, units,
         * categories, contacts and offices stay loaded.
         */
        fun clearLogout() {
                this.offers.clear()
                this.isShowedSetPasswordDialog = false
        }
}
