/*
 * Relays every OfficesMapView call to the attached map views and keeps a queue of the calls for
 * views that attach later. Each public method wraps its arguments in a matching command, records
 * it in the queue, forwards the call to each attached view, then marks it applied. The command's
 * strategy decides what stays queued: loading, progress, message and office-opening commands are
 * dropped once delivered, while the office list and the camera target keep only their latest value
 * and are replayed to each new view.
 */
package com.k.telecom.ui.authorized.supporttab.offices.map

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.google.android.gms.maps.model.LatLng
import com.k.telecom.data.Office

/**
 * Moxy view state of the offices map: offices and the camera target are kept, an opened office is shown once.
 */
class `OfficesMapView$$State` : MvpViewState<OfficesMapView>(), OfficesMapView {
    /**
     * Carries the retry callback along with the error; as a one-execution command it stays queued
     * only until some view has received it.
     */
    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: () -> Unit) :
        ViewCommand<OfficesMapView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OfficesMapView) {
            view.errorLoading(throwable, retry)
        }
    }

    inner class CompleteLoadingCommand :
        ViewCommand<OfficesMapView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OfficesMapView) {
            view.completeLoading()
        }
    }

    inner class StartLoadingCommand :
        ViewCommand<OfficesMapView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OfficesMapView) {
            view.startLoading()
        }
    }

    inner class HideProgressViewCommand :
        ViewCommand<OfficesMapView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OfficesMapView) {
            view.hideProgressView()
        }
    }

    inner class ShowProgressViewCommand :
        ViewCommand<OfficesMapView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OfficesMapView) {
            view.showProgressView()
        }
    }

    inner class ShowMessageCommand(val text: String) :
        ViewCommand<OfficesMapView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OfficesMapView) {
            view.showMessage(text)
        }
    }

    /**
     * Add-to-end-single means a new list replaces the queued one, so after showOffices(a) then
     * showOffices(b) a newly attached view gets only b, and gets it again on every later attach.
     */
    inner class ShowOfficesCommand(val offices: List<Office>) :
        ViewCommand<OfficesMapView>("showOffices", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfficesMapView) {
            view.showOffices(offices)
        }
    }

    /**
     * Keeps only the latest camera target, so a view recreated after moveTo(A) and moveTo(B) is
     * moved straight to B.
     */
    inner class MoveToCommand(val position: LatLng) :
        ViewCommand<OfficesMapView>("moveTo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfficesMapView) {
            view.moveTo(position)
        }
    }

    /**
     * One execution: the office is opened once and not opened again when the view is recreated.
     */
    inner class OpenOfficeCommand(val office: Office) :
        ViewCommand<OfficesMapView>("openOffice", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OfficesMapView) {
            view.openOffice(office)
        }
    }

    override fun errorLoading(throwable: Throwable, retry: () -> Unit) {
        val command = ErrorLoadingCommand(throwable, retry)
        // The command is recorded before the view check, so a call made while no view is attached
        // is not lost but replayed when one attaches.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-execution command stays queued until a view
        // receives it.
        if (hasNotView()) {
            return
        }

        mViews.forEach { it.errorLoading(throwable, retry) }

        // For one-execution commands this removes the command from the queue now that the views
        // have it.
        mViewCommands.afterApply(command)
    }

    override fun completeLoading() {
        val command = CompleteLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.completeLoading() }

        mViewCommands.afterApply(command)
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.startLoading() }

        mViewCommands.afterApply(command)
    }

    override fun hideProgressView() {
        val command = HideProgressViewCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.hideProgressView() }

        mViewCommands.afterApply(command)
    }

    override fun showProgressView() {
        val command = ShowProgressViewCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showProgressView() }

        mViewCommands.afterApply(command)
    }

    override fun showMessage(text: String) {
        val command = ShowMessageCommand(text)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showMessage(text) }

        mViewCommands.afterApply(command)
    }

    override fun showOffices(offices: List<Office>) {
        val command = ShowOfficesCommand(offices)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showOffices(offices) }

        mViewCommands.afterApply(command)
    }

    override fun moveTo(position: LatLng) {
        val command = MoveToCommand(position)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.moveTo(position) }

        mViewCommands.afterApply(command)
    }

    override fun openOffice(office: Office) {
        val command = OpenOfficeCommand(office)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.openOffice(office) }

        mViewCommands.afterApply(command)
    }
}
