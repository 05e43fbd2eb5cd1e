/*
 * Binds one calendar day cell, keeping its day text and round background view, and forwards taps
 * on eligible days to the callback with that day's date.
 */
package com.k.telecom.ui.calendar.support

import android.view.View
import android.widget.TextView
import com.k.telecom.R
import com.k.telecom.utils.extensions.clicker
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.LocalDate

class DayViewContainer(view: View, onClick: (LocalDate) -> Unit) : ViewContainer(view) {

    /**
     * Must be assigned when the cell is bound, before any tap arrives, since reading an unassigned
     * lateinit field throws.
     */
    lateinit var day: CalendarDay
    val textView: TextView = view.findViewById(R.id.tvDay)
    val roundBgView: View = view.findViewById(R.id.vDayBg)

    init {
        // Only days of the shown month up to today are clickable
        view.clicker {
            if (day.owner == DayOwner.THIS_MONTH && (day.date == LocalDate.now() || day.date.isBefore(LocalDate.now()))) {
                onClick(day.date)
            }
        }
    }

}
