/*
 * Keeps a private copy of the beautiful-number filter while the filter screen is open and takes
 * edits from the view. On apply or reset it publishes the copy on RxBus, where
 * BeautifulNumberPresenter is subscribed, and then closes the screen.
 */
package com.k.telecom.ui.authorized.mywintab.beautifulnumber.filter

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.data.BeautifulNumberFilter
import com.k.telecom.ui.base.BasePresenter
import com.k.telecom.utils.RxBus

import javax.inject.Inject

@InjectViewState
class BeautifulNumberFilterPresenter @Inject constructor(
    private val rxBus: RxBus) : BasePresenter<BeautifulNumberFilterView>() {

    private var filter = BeautifulNumberFilter()

    fun setOriginFilters(filters: BeautifulNumberFilter) {
        // Cloned, so edits here reach the list screen only when published; this must run before
        // the first attach for the view to show the incoming values.
        filter = filters.clone()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Shows whatever setOriginFilters stored, or a new empty filter if it was not called.
        viewState.updateFilters(filter.number, filter.phone)
    }

    /**
     * Takes the number and the pattern typed on the screen; the categories stay as they came.
     */
    fun filterUpdate(update: BeautifulNumberFilter) {
        filter.number = update.number
        filter.phone = update.phone
    }

    fun applyPressed() {
        rxBus.publish(filter)
        router.exit()
    }

    fun resetPressed() {
        // Reset publishes the cleared filter the same way apply does, so the list screen takes its
        // number and pattern and reloads.
        filter.clear()
        rxBus.publish(filter)
        router.exit()
    }

    fun backPressed() {
        router.exit()
    }
}
