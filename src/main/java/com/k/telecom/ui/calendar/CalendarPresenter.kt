package com.k.telecom.ui.calendar

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.R
import com.k.telecom.data.AppInfo
import com.k.telecom.ui.base.BasePresenter
import com.k.telecom.utils.RxBus
import com.k.telecom.utils.extensions.localise
import com.kizitonwose.calendarview.model.CalendarDay
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import javax.inject.Inject

@InjectViewState
class CalendarPresenter @Inject constructor(
    private val rxBus: RxBus
) : BasePresenter<CalendarView>() {

    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null

    private val format: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")

    /**
     * Quick periods ending today; "Свой период" (id 0) keeps the days picked by hand.
     */
    private val filters by lazy {
        listOf(
            AppInfo.CalendarCategory(0, localise(R.string.calendar_own_period)),
            AppInfo.CalendarCategory(1, localise(R.string.calendar_week)),
            AppInfo.CalendarCategory(2, localise(R.string.calendar_month)),
            AppInfo.CalendarCategory(3, localise(R.string.calendar_three_months))
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The calendar opens on today and the current month.
        viewState.initCalendar(LocalDate.now(), YearMonth.now())
        initFilters()
        updateTitle()
    }

    fun setStartDate(date: LocalDate?) {
        startDate = date
        updateTitle()
    }

    fun setEndDate(date: LocalDate?) {
        endDate = date
        updateTitle()
    }

    /**
     * The first tap starts a range and the second ends it, in whichever order the days come; a
     * tap after a full range starts a new one.
     */
    fun updateDate(date: LocalDate) {
        val start = startDate
        when {
            // For example, with the range 3 to 9 already set, a tap on 12 starts a new range at 12
            // alone.
            start == null || endDate != null -> {
                startDate = date
                endDate = null
            }
            // A tap before the start swaps the ends: start 10, then a tap on 5, gives 5 to 10.
            date.isBefore(start) -> {
                startDate = date
                endDate = start
            }
            else -> endDate = date
        }
        updateTitle()
    }

    /**
     * The whole month, up to today for the current one.
     */
    fun selectMonth(month: YearMonth) {
        startDate = month.atDay(1)
        // For the current month the range stops at today, not at the month's last day.
        endDate = minOf(month.atEndOfMonth(), LocalDate.now())
        updateTitle()
    }

    fun initFilters() {
        viewState.initFilters(filters)
    }

    /**
     * The widest selected period wins; "Свой период" alone leaves the range as it is.
     */
    fun setFilters(selected: List<AppInfo.CalendarCategory>) {
        val today = LocalDate.now()
        // Id 0 and any unknown id give no start, so they change nothing.
        val starts = selected.mapNotNull {
            when (it.id) {
                1 -> today.minusWeeks(1)
                2 -> today.minusMonths(1)
                3 -> today.minusMonths(3)
                else -> null
            }
        }
        // The earliest start is the widest period: selecting both week and three months gives
        // three months back to today.
        starts.minOrNull()?.let {
            startDate = it
            endDate = today
            updateTitle()
            viewState.update()
        }
    }

    /**
     * Text colour, whether the round background shows, and which background: the range ends get
     * a filled circle, the days between a light band, days after today are greyed out.
     */
    fun getColorRes(day: CalendarDay): Triple<Int, Boolean, Int?> {
        val date = day.date
        val start = startDate
        val end = endDate
        return when {
            // The ends are checked first, so a picked end keeps its circle even when it lies after
            // today.
            date == start || date == end -> Triple(R.color.wm_white, true, R.drawable.bg_calendar_selected)
            // Only days strictly between both ends are banded; with just a start, nothing is
            // banded.
            start != null && end != null && date.isAfter(start) && date.isBefore(end) ->
                Triple(R.color.calendar_day_text, true, R.drawable.bg_calendar_range)
            date.isAfter(LocalDate.now()) -> Triple(R.color.calendar_day_disabled, false, null)
            date == LocalDate.now() -> Triple(R.color.calendar_today, false, null)
            else -> Triple(R.color.calendar_day_text, false, null)
        }
    }

    private fun updateTitle() {
        val start = startDate
        viewState.updateTitle(
            when {
                start == null -> localise(R.string.calendar_pick_dates)
                // With only a start picked, the title is that single day.
                endDate == null -> start.format(format)
                else -> "${start.format(format)} - ${endDate?.format(format)}"
            }
        )
    }

    /**
     * Hands the range back over the bus; a single picked day is a one-day range.
     */
    fun applyPressed() {
        // If nothing is picked, the screen closes without publishing anything.
        val start = startDate ?: return closePressed()
        rxBus.publish(Pair(start, endDate ?: start))
        router.exit()
    }

    fun closePressed() {
        router.exit()
    }
}
