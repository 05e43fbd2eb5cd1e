package com.k.telecom.ui.authorized.supporttab.offices.map

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.data.Office
import com.k.telecom.tools.LocationController
import com.k.telecom.tools.WinPermission
import com.k.telecom.ui.base.BasePresenter
import javax.inject.Inject

@InjectViewState
class OfficesMapPresenter @Inject constructor(
    private val locationController: LocationController,
    private val winPermission: WinPermission
) : BasePresenter<OfficesMapView>() {

    fun setOffices(offices: List<Office>) {
        // Called from providePresenter before any view is attached; the view state queues the list
        // and delivers it on attach.
        viewState.showOffices(offices)
    }

    /**
     * The user is asked for the location and the camera goes to the one fix found; without the
     * permission or a fix the map stays on the offices.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A denial is filtered out and errors go to an empty handler, so the camera stays where
        // showMarkers put it.
        winPermission.requestLocation()
            .filter { it }
            .flatMap { locationController.myCoordinate() }
            .subscriber("location", disposables, { }) { viewState.moveTo(it) }
    }

    /**
     * Each marker stands for one office.
     */
    fun markerPressed(office: Office) {
        viewState.openOffice(office)
    }
}
