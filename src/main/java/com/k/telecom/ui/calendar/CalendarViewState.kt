/*
 * Buffers and forwards every CalendarView call so a presenter can talk to the screen whether or
 * not one is attached. Each override wraps its arguments in a matching inner ViewCommand and hands
 * it to mViewCommands.beforeApply so the queue's strategy can record it. It then calls the same
 * method on each attached view and reports completion through afterApply. Loading, progress,
 * message and error commands use OneExecutionStateStrategy, so they are not replayed once they
 * have run. Update, initFilters, updateTitle and initCalendar use AddToEndStrategy and stay
 * queued, so a view that attaches later receives all of them in call order.
 */
package com.k.telecom.ui.calendar

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.k.telecom.data.AppInfo
import java.time.LocalDate
import java.time.YearMonth

class `CalendarView$$State` : MvpViewState<CalendarView>(), CalendarView {

    /**
     * Holds the failure together with its retry callback so the pair can still be delivered to a
     * view that attaches after the error.
     */
    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: () -> Unit) :
        ViewCommand<CalendarView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.errorLoading(throwable, retry)
        }
    }

    override fun errorLoading(throwable: Throwable, retry: () -> Unit) {
        val viewCommand = ErrorLoadingCommand(throwable, retry)
        // beforeApply has to run before the early return below, because it is what stores the
        // command for a view that attaches later.
        mViewCommands.beforeApply(viewCommand)

        // With no view attached the command stays queued, and afterApply is skipped because
        // nothing has applied the command yet.
        if (hasNotView()) {
            return
        }

        // mViews may hold several views, and each one receives the call directly rather than
        // through the command object.
        for (view in mViews) {
            view.errorLoading(throwable, retry)
        }


        // Runs only after every attached view got the call, letting a one-shot strategy drop the
        // command so it is not shown twice.
        mViewCommands.afterApply(viewCommand)

    }

    inner class CompleteLoadingCommand :
        ViewCommand<CalendarView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.completeLoading()
        }
    }

    override fun completeLoading() {
        val viewCommand: CompleteLoadingCommand = CompleteLoadingCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.completeLoading()
        }


        mViewCommands.afterApply(viewCommand)

    }

    inner class StartLoadingCommand :
        ViewCommand<CalendarView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.startLoading()
        }
    }

    override fun startLoading() {
        val viewCommand: StartLoadingCommand = StartLoadingCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.startLoading()
        }


        mViewCommands.afterApply(viewCommand)

    }

    inner class HideProgressViewCommand :
        ViewCommand<CalendarView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.hideProgressView()
        }
    }

    override fun hideProgressView() {
        val viewCommand: HideProgressViewCommand = HideProgressViewCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideProgressView()
        }


        mViewCommands.afterApply(viewCommand)

    }

    inner class ShowProgressViewCommand :
        ViewCommand<CalendarView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.showProgressView()
        }
    }

    override fun showProgressView() {
        val viewCommand: ShowProgressViewCommand = ShowProgressViewCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showProgressView()
        }


        mViewCommands.afterApply(viewCommand)

    }

    inner class ShowMessageCommand(
        val text: String
    ) : ViewCommand<CalendarView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.showMessage(text)
        }
    }

    override fun showMessage(text: String) {
        val viewCommand: ShowMessageCommand = ShowMessageCommand(text)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showMessage(text)
        }


        mViewCommands.afterApply(viewCommand)

    }

    /**
     * Under AddToEndStrategy each call adds another entry, so ten update calls are replayed as ten
     * update calls to a newly attached view.
     */
    inner class UpdateCommand : ViewCommand<CalendarView>("update", AddToEndStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.update()
        }
    }

    override fun update() {
        val viewCommand: UpdateCommand = UpdateCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.update()
        }


        mViewCommands.afterApply(viewCommand)

    }

    inner class InitFiltersCommand(
        val filters: List<AppInfo.CalendarCategory>
    ) : ViewCommand<CalendarView>("initFilters", AddToEndStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.initFilters(filters)
        }
    }

    override fun initFilters(filters: List<AppInfo.CalendarCategory>) {
        val viewCommand: InitFiltersCommand = InitFiltersCommand(filters)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initFilters(filters)
        }


        mViewCommands.afterApply(viewCommand)

    }

    /**
     * Every title set is kept, and on replay the views receive them in order, ending with the
     * latest one.
     */
    inner class UpdateTitleCommand(
        val title: String
    ) : ViewCommand<CalendarView>("updateTitle", AddToEndStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.updateTitle(title)
        }
    }

    override fun updateTitle(title: String) {
        val viewCommand: UpdateTitleCommand = UpdateTitleCommand(title)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.updateTitle(title)
        }


        mViewCommands.afterApply(viewCommand)

    }

    /**
     * Carries the today date it was given, so a replayed command shows the date the presenter
     * passed rather than the date at replay time.
     */
    inner class InitCalendarCommand(
        val today: LocalDate,
        val currentMonth: YearMonth
    ) : ViewCommand<CalendarView>("initCalendar", AddToEndStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.initCalendar(today, currentMonth)
        }
    }

    override fun initCalendar(today: LocalDate, currentMonth: YearMonth) {
        val viewCommand: InitCalendarCommand = InitCalendarCommand(today, currentMonth)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initCalendar(today, currentMonth)
        }


        mViewCommands.afterApply(viewCommand)

    }

}
