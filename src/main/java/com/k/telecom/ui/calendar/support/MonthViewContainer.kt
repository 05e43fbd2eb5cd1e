/*
 * Binds a month header cell and turns each tap into a selection toggle reported with that month's
 * YearMonth.
 */
package com.k.telecom.ui.calendar.support

import android.view.View
import android.widget.TextView
import com.k.telecom.R
import com.k.telecom.utils.extensions.clicker
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.YearMonth

class MonthViewContainer(view: View, onClick: (YearMonth, Boolean) -> Unit) : ViewContainer(view) {

    lateinit var month: CalendarMonth
    val textView: TextView = view.findViewById(R.id.tvMonth)

    init {
        // Toggles the month selection and reports the new state
        view.clicker {
            // The selection lives only in the TextView's activated flag, so tapping an unselected
            // cell reports true.
            textView.isActivated = !textView.isActivated
            onClick.invoke(month.yearMonth, textView.isActivated)
        }
    }

}
