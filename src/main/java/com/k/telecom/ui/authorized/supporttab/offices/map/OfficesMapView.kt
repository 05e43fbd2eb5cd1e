package com.k.telecom.ui.authorized.supporttab.offices.map

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.google.android.gms.maps.model.LatLng
import com.k.telecom.data.Office
import com.k.telecom.ui.base.BaseView

/**
 * Offices as map markers; the camera is moved to the user once the location is known.
 */
interface OfficesMapView : BaseView {
    /**
     * Kept and replayed on re-attach; only the latest call of each is kept.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOffices(offices: List<Office>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun moveTo(position: LatLng)

    /**
     * One-shot, so re-creating the screen does not open the dialog again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openOffice(office: Office)
}
