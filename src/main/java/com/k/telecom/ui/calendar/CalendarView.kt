/*
 * Contract a calendar screen's presenter drives: set up the calendar and category filters, refresh
 * it, and retitle it.
 */
package com.k.telecom.ui.calendar

import com.k.telecom.data.AppInfo
import com.k.telecom.ui.base.BaseView
import java.time.LocalDate
import java.time.YearMonth

interface CalendarView : BaseView {

    fun initCalendar(today: LocalDate, currentMonth: YearMonth)

    fun initFilters(filters: List<AppInfo.CalendarCategory>)

    fun update()

    fun updateTitle(title: String)

}
