/*
 * Presenter that only relays data to the view: the given offices to show, and each tapped office
 * to open.
 */
package com.k.telecom.ui.authorized.supporttab.offices.list

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.data.Office
import com.k.telecom.ui.base.BasePresenter
import javax.inject.Inject

@InjectViewState
class OfficesListPresenter @Inject constructor() : BasePresenter<OfficesListView>() {

    fun setOffices(offices: List<Office>) {
        viewState.showOffices(offices)
    }

    fun officePressed(office: Office) {
        viewState.openOffice(office)
    }
}
