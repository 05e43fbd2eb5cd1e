/*
 * Screen contract for history: shows date text and toggles the email-error flag.
 */
package com.k.telecom.ui.authorized.historytab

import com.k.telecom.ui.base.BaseView

interface HistoryView : BaseView {
    fun updateDates(dates: String)

    fun changeEmailErrorStatus(status: Boolean)
}
