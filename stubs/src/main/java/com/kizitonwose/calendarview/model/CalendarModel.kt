// Stand-in for the CalendarView library (com.kizitonwose.calendarview), written from this app's callers.
package com.kizitonwose.calendarview.model

import java.time.LocalDate
import java.time.YearMonth

/** Which month a day cell belongs to: the month shown, or the one before or after it. */
enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

/** One day cell of a month; [owner] tells whether [date] lies in the month shown. */
data class CalendarDay(val date: LocalDate, val owner: DayOwner) {
    val day: Int get() = date.dayOfMonth
}

/** One month of the calendar with its day cells, one list per week row. */
class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>) {
    val year: Int get() = yearMonth.year
    val month: Int get() = yearMonth.monthValue
}
