/*
 * Shows a scrollable month calendar with a weekday legend and a multi-select category filter, and
 * passes every tap to CalendarPresenter, which decides how days are coloured and what the filters
 * are. The presenter calls initCalendar through CalendarView. That call sets up the legend and the
 * month range, and installs a day binder and a month-header binder. Tapping a day or a month
 * header changes the presenter's dates, reloads the filters and calls notifyCalendarChanged, so
 * every cell rebinds from presenter state. selectedTitle is shared between the header tap callback
 * and the header bind, which marks the header whose text matches it as activated.
 */
package com.k.telecom.ui.calendar

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.k.telecom.R
import com.k.telecom.data.AppInfo
import com.k.telecom.di.FragmentComponent
import com.k.telecom.ui.base.BaseActivity
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.ui.calendar.support.DayViewContainer
import com.k.telecom.ui.calendar.support.MonthViewContainer
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.daysOfWeekFromLocale
import com.k.telecom.utils.extensions.getBaseDateFormatSymbols
import com.k.telecom.utils.extensions.getDrawableCompat
import com.k.telecom.utils.extensions.makeInVisible
import com.k.telecom.utils.extensions.makeVisible
import com.k.telecom.utils.extensions.setTextColorRes
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import kotlinx.android.synthetic.main.fragment_calendar.view.*
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale
import javax.inject.Inject

class CalendarFragment : BaseFragment(), CalendarView, BaseActivity.BackButtonPressed {

    companion object {
        /**
         * The dates are stored as Serializable under START_DATE and END_DATE, and providePresenter
         * reads them back before the presenter is bound.
         */
        fun newInstance(startDate: LocalDate, endDate: LocalDate) = CalendarFragment().apply {
            arguments = Bundle().apply {
                putSerializable(START_DATE, startDate)
                putSerializable(END_DATE, endDate)
            }
        }

        const val START_DATE = "start_date"
        const val END_DATE = "end_date"
    }

    /**
     * Filled through inject(component); providePresenter hands this same instance to the binder.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: CalendarPresenter

    override val layoutId = R.layout.fragment_calendar

    /**
     * Holds the month name and year of the selected header, or empty when no month is selected;
     * header bind compares against it.
     */
    private var selectedTitle: String = ""

    /**
     * The back button does the same as the close icon.
     */
    override fun backButtonPressed() {
        presenter.closePressed()
    }

    override fun initCalendar(today: LocalDate, currentMonth: YearMonth) {

        val daysInWeeks = daysOfWeekFromLocale()

        // Assumes every legend child is a TextView and that child order matches
        // daysOfWeekFromLocale; a legend with more children than days would index past the list.
        requireView().legendLayout.children.forEachIndexed { index, view ->
            val textView = view as TextView
            textView.text = daysInWeeks[index].getDisplayName(TextStyle.SHORT, Locale.getDefault()).toUpperCase(Locale.getDefault())
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            textView.setTextColorRes(R.color.wm_cool_grey_four)
        }

        // Shows the last twelve months up to the current one
        requireView().vCalendar.setup(currentMonth.minusMonths(12), currentMonth, daysInWeeks.first())
        // The range holds thirteen months, twelve earlier ones plus the current one, and the
        // calendar opens on the last of them.
        requireView().vCalendar.scrollToMonth(currentMonth)

        requireView().vCalendar.dayBinder = object : DayBinder<DayViewContainer> {

            // A day tap clears selectedTitle, so no month header stays activated, then reloads the
            // filters and redraws every cell.
            override fun create(view: View): DayViewContainer = DayViewContainer(view) { selectedDate ->
                presenter.updateDate(selectedDate)
                selectedTitle = ""
                presenter.initFilters()
                requireView().vCalendar.notifyCalendarChanged()
            }

            override fun bind(container: DayViewContainer, day: CalendarDay) {
                // When the fragment has no context, the cell is left as it is.
                context?.let { context ->
                    container.day = day
                    val textView = container.textView
                    val roundBgView = container.roundBgView
                    // Containers are reused across days, so text, background and the round view
                    // are reset first to avoid showing a previous day's state.
                    textView.text = null
                    textView.background = null
                    roundBgView.makeInVisible()

                    // The triple holds the text colour resource, whether the round background is
                    // shown, and an optional drawable resource for it.
                    val colorRes = presenter.getColorRes(day).first
                    val isRound = presenter.getColorRes(day).second
                    val bg = presenter.getColorRes(day).third

                    // Cells of days from neighbouring months stay blank.
                    val isThisMonthDay = day.owner === DayOwner.THIS_MONTH

                    if (isThisMonthDay) {
                        textView.text = day.day.toString()
                        textView.setTextColorRes(colorRes)

                        if (isRound) {
                            roundBgView.makeVisible()
                        }
                        bg?.let {
                            roundBgView.background = context.getDrawableCompat(bg)
                        }
                    }
                }
            }
        }

        requireView().vCalendar.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewContainer> {

            // Selecting a header titles it and selects that month; deselecting clears both the
            // start and end dates.
            override fun create(view: View) = MonthViewContainer(view) { month, select ->
                if (select) {
                    // The month value is 1-based while the months array is 0-based, so March,
                    // value 3, reads index 2.
                    selectedTitle = getBaseDateFormatSymbols().months[month.month.value - 1] + " " + month.year
                    presenter.selectMonth(month)
                } else {
                    selectedTitle = ""
                    presenter.setStartDate(null)
                    presenter.setEndDate(null)
                }
                presenter.initFilters()
                requireView().vCalendar.notifyCalendarChanged()
            }

            override fun bind(container: MonthViewContainer, month: CalendarMonth) {
                container.month = month
                container.textView.text = getBaseDateFormatSymbols().months[month.month - 1] + " " + month.year
                // Only the header whose text equals selectedTitle is activated, so after a redraw
                // just the chosen month is highlighted.
                container.textView.isActivated = container.textView.text == selectedTitle
            }
        }

    }

    override fun initFilters(filters: List<AppInfo.CalendarCategory>) {
        // Multi-select list with nothing preselected; the category with id 0, if present, is the
        // priority item, and changes go to presenter.setFilters.
        requireView().vFilters.dataSource(
                items = filters,
                priorityItem = filters.firstOrNull { it.id == 0 },
                selected = listOf(),
                title = AppInfo.CalendarCategory::name,
                isSingleMode = false,
                callBack = presenter::setFilters
        )
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().tvApply.clicker(presenter::applyPressed)
        requireView().ivClose.clicker(presenter::closePressed)
    }

    @ProvidePresenter
    fun providePresenter(): CalendarPresenter {
        // The nullable cast yields null when the arguments or the key are absent.
        presenter.setStartDate(arguments?.getSerializable(START_DATE) as LocalDate?)
        presenter.setEndDate(arguments?.getSerializable(END_DATE) as LocalDate?)
        return presenter
    }

    override fun update() {
        requireView().vCalendar.notifyCalendarChanged()
    }

    override fun updateTitle(title: String) {
        requireView().tvSelectedDates.text = title
    }
}
