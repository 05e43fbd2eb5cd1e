/*
 * Fragment that hosts a Google map with one marker per office and opens a tapped office in a
 * bottom sheet. Offices come from its arguments via the presenter, and the user's position comes
 * from moveTo. Both are stored in fields, and showMarkers redraws from those fields whenever the
 * map becomes ready or the offices change.
 */
package com.k.telecom.ui.authorized.supporttab.offices.map

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.k.telecom.R
import com.k.telecom.data.Office
import com.k.telecom.di.FragmentComponent
import com.k.telecom.ui.authorized.supporttab.offices.map.dialog.OfficesDialog
import com.k.telecom.ui.base.BaseFragment
import javax.inject.Inject

/**
 * Map tab of the offices screen: a marker per office, opened in the offices bottom sheet. Until
 * the map is ready (or where it never is) the offices and the camera target are only kept.
 */
class OfficesMapFragment : BaseFragment(), OfficesMapView, OnMapReadyCallback {
    companion object {
        const val OFFICES = "offices"

        fun newInstance(offices: List<Office>) = OfficesMapFragment().apply {
            arguments = bundleOf(OFFICES to offices)
        }
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: OfficesMapPresenter

    override val layoutId: Int = R.layout.fragment_offices_map

    /**
     * Non-null only between onMapReady and onDestroyView.
     */
    private var map: GoogleMap? = null
    private var offices: List<Office> = emptyList()
    /**
     * Last position from moveTo; kept so a later redraw centres on it.
     */
    private var position: LatLng? = null

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    @ProvidePresenter
    fun providePresenter(): OfficesMapPresenter {
        // Missing or non-list arguments give an empty list; the offices reach this fragment back
        // through the presenter's showOffices.
        @Suppress("UNCHECKED_CAST")
        presenter.setOffices((arguments?.get(OFFICES) as? List<Office>) ?: listOf())
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reuses a map fragment the child manager already holds, such as one restored after
        // recreation, and adds a new one only when none is there.
        val mapFragment = childFragmentManager.findFragmentById(R.id.flMap) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also {
                childFragmentManager.beginTransaction().replace(R.id.flMap, it).commit()
            }
        mapFragment.getMapAsync(this)
    }

    override fun onDestroyView() {
        // Cleared so no redraw or camera call reaches the map of a destroyed view.
        map = null
        super.onDestroyView()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.setOnMarkerClickListener { marker ->
            (marker.tag as? Office)?.let { presenter.markerPressed(it) }
            // Returning true consumes the tap, so the map skips its default marker behaviour and
            // only the office sheet opens.
            true
        }
        showMarkers()
    }

    override fun showOffices(offices: List<Office>) {
        this.offices = offices
        showMarkers()
    }

    override fun moveTo(position: LatLng) {
        this.position = position
        // Animates at zoom 13 when the map is ready; otherwise the stored position is used later
        // by showMarkers at zoom 11.
        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 13f))
    }

    override fun openOffice(office: Office) {
        OfficesDialog.newInstance(listOf(office)).show(childFragmentManager, "OfficesDialog")
    }

    // The camera starts on the user once known, otherwise on the first office.
    private fun showMarkers() {
        val map = map ?: return
        // Clears old markers first, so repeated calls do not stack duplicates.
        map.clear()
        offices.forEach { office ->
            map.addMarker(MarkerOptions().position(LatLng(office.lat, office.lng)).title(office.address))?.tag = office
        }
        (position ?: offices.firstOrNull()?.let { LatLng(it.lat, it.lng) })?.let {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 11f))
        }
    }
}
