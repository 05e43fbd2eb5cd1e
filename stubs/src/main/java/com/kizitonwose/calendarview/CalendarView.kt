// Stand-in for the CalendarView library (com.kizitonwose.calendarview), written from this app's callers.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.k.telecom.R
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.YearMonth

/**
 * A vertical list of months from [setup]'s start to end month. Each month shows its header
 * (app:cv_monthHeaderResource) and week rows of day cells (app:cv_dayViewResource); cells before
 * the first and after the last day belong to the neighbouring months.
 */
class CalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val dayViewResource: Int
    private val monthHeaderResource: Int
    private var months: List<CalendarMonth> = emptyList()

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            notifyCalendarChanged()
        }

    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            notifyCalendarChanged()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView, defStyleAttr, 0)
        dayViewResource = a.getResourceId(R.styleable.CalendarView_cv_dayViewResource, 0)
        monthHeaderResource = a.getResourceId(R.styleable.CalendarView_cv_monthHeaderResource, 0)
        a.recycle()
        require(dayViewResource != 0) { "CalendarView needs app:cv_dayViewResource" }
        // The list always scrolls vertically, and app:cv_orientation, app:cv_scrollMode and
        // app:cv_monthFooterResource are never read in this stub, unlike the library, which reads
        // these attributes to set the scroll direction, the paging and a month footer.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = MonthAdapter()
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        val list = ArrayList<CalendarMonth>()
        var month = startMonth
        while (month <= endMonth) {
            list.add(buildMonth(month, firstDayOfWeek))
            month = month.plusMonths(1)
        }
        months = list
        notifyCalendarChanged()
    }

    fun scrollToMonth(month: YearMonth) {
        val index = months.indexOfFirst { it.yearMonth == month }
        if (index >= 0) scrollToPosition(index)
    }

    /** Binds every shown day and header again. */
    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    private fun buildMonth(month: YearMonth, firstDayOfWeek: DayOfWeek): CalendarMonth {
        val first = month.atDay(1)
        val leading = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        val cells = (leading + month.lengthOfMonth() + 6) / 7 * 7
        val start = first.minusDays(leading.toLong())
        val days = (0 until cells).map { i ->
            val date = start.plusDays(i.toLong())
            val owner = when {
                date.isBefore(first) -> DayOwner.PREVIOUS_MONTH
                YearMonth.from(date) == month -> DayOwner.THIS_MONTH
                else -> DayOwner.NEXT_MONTH
            }
            CalendarDay(date, owner)
        }
        return CalendarMonth(month, days.chunked(7))
    }

    private inner class MonthHolder(val root: LinearLayout) : RecyclerView.ViewHolder(root) {
        var header: View? = null
        val weeks = LinearLayout(root.context).apply { orientation = LinearLayout.VERTICAL }

        init {
            if (monthHeaderResource != 0) {
                header = LayoutInflater.from(root.context).inflate(monthHeaderResource, root, false)
                root.addView(header)
            }
            root.addView(weeks)
        }

        @Suppress("UNCHECKED_CAST")
        fun bind(month: CalendarMonth) {
            header?.let { view ->
                val binder = monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?
                if (binder != null) binder.bind(containerOf(view) { binder.create(view) }, month)
            }
            while (weeks.childCount < month.weekDays.size) weeks.addView(newWeekRow())
            while (weeks.childCount > month.weekDays.size) weeks.removeViewAt(weeks.childCount - 1)
            val binder = dayBinder as DayBinder<ViewContainer>?
            month.weekDays.forEachIndexed { row, week ->
                val rowView = weeks.getChildAt(row) as ViewGroup
                week.forEachIndexed { column, day ->
                    val cell = rowView.getChildAt(column)
                    if (binder != null) binder.bind(containerOf(cell) { binder.create(cell) }, day)
                }
            }
        }

        private fun newWeekRow() = LinearLayout(root.context).apply {
            orientation = LinearLayout.HORIZONTAL
            repeat(7) {
                val cell = LayoutInflater.from(context).inflate(dayViewResource, this, false)
                val params = LinearLayout.LayoutParams(0, cell.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                addView(cell, params)
            }
        }

        /** The container made for [view] on its first bind, kept in the view's tag. */
        private fun containerOf(view: View, create: () -> ViewContainer): ViewContainer =
            (view.getTag(R.id.cv_container_tag) as? ViewContainer)
                ?: create().also { view.setTag(R.id.cv_container_tag, it) }
    }

    private inner class MonthAdapter : RecyclerView.Adapter<MonthHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MonthHolder(
            LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )

        override fun onBindViewHolder(holder: MonthHolder, position: Int) = holder.bind(months[position])

        override fun getItemCount() = months.size
    }
}
