/*
 * Shows the tariff name from a Rate, or a refresh card when no rate is loaded, inside an inflated
 * rate_view layout. dataSource only stores the rate and fills in the name. The visibility of the
 * rate area and the refresh card changes only in startShimmer and stopShimmer. Taps on either area
 * go to the optional Listener.
 */
package com.k.telecom.control.mywin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.k.telecom.R
import com.k.telecom.data.Rate
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.makeGone
import com.k.telecom.utils.extensions.makeVisible
import kotlinx.android.synthetic.main.rate_view.view.*

class RateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var rate: Rate? = null
    var listener: Listener? = null

    interface Listener {
        fun rateRefreshPressed()
        fun ratePressed()
    }

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.rate_view, this, true)

        clRate.clicker {
            listener?.ratePressed()
        }

        cvRefresh.clicker {
            listener?.rateRefreshPressed()
        }
    }

    // The stored rate is what stopShimmer later checks. A null rate leaves the old name text in
    // place.
    private fun invalidateUI(rate: Rate?) {
        this.rate = rate
        rate?.let {
            tvTariffName.text = it.name
        }
    }

    fun dataSource(rate: Rate?) {
        invalidateUI(rate)
    }

    // The rate area stays visible but its name and the refresh card are hidden, so the shimmer
    // fills that space.
    fun startShimmer() {
        clRate.makeVisible()
        tvTariffName.makeGone()
        cvRefresh.makeGone()
        shimmer.startShimmer()
        shimmer.makeVisible()
    }

    fun stopShimmer() {
        // If no rate arrived, the refresh card replaces the rate area. Otherwise the card stays
        // hidden from startShimmer.
        if (rate == null) {
            cvRefresh.makeVisible()
            clRate.makeGone()
        } else {
            clRate.makeVisible()
        }
        tvTariffName.makeVisible()
        shimmer.stopShimmer()
        shimmer.makeGone()
    }
}
