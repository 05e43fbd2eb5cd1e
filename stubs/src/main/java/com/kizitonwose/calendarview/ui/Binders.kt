// Stand-in for the CalendarView library (com.kizitonwose.calendarview), written from this app's callers.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth

/** Holds the views of one day cell or month header, made once per inflated view. */
open class ViewContainer(val view: View)

/** Makes the container of a day cell and fills it for a day. */
interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}

/** Makes the container of a month header and fills it for a month. */
interface MonthHeaderFooterBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, month: CalendarMonth)
}
