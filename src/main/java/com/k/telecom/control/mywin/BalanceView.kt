/*
 * Shows the account balance, or a refresh area when there is no balance data, inside a FrameLayout
 * that inflates the balance_view layout into itself. Assigning consumable redraws the view at
 * once. startShimmer hides both areas behind a loading shimmer, and stopShimmer brings back
 * whichever area fits the current data. Taps on the replenish button and the refresh area go to
 * the optional Listener.
 */
package com.k.telecom.control.mywin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.k.telecom.R
import com.k.telecom.data.Consumable
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.formatDay
import com.k.telecom.utils.extensions.formatMoneyValue
import com.k.telecom.utils.extensions.localise
import com.k.telecom.utils.extensions.makeGone
import com.k.telecom.utils.extensions.makeVisible
import com.k.telecom.utils.extensions.string
import kotlinx.android.synthetic.main.balance_view.view.*

class BalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun replenishPressed()
        fun refreshBalancePressed()
    }

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.balance_view, this, true)
        // Clicks call listener through a safe call, so taps made before a listener is assigned do
        // nothing.
        btnReplenish.clicker { listener?.replenishPressed() }
        flRefresh.clicker { listener?.refreshBalancePressed() }
    }

    var consumable: Consumable? = null
        set(value) {
            field = value
            invalidateUI()
        }
    var listener: Listener? = null

    private fun invalidateUI() {
        // Only one of flRefresh and flContent is visible at a time: refresh when there is no data,
        // content otherwise.
        flRefresh.visibility = if (consumable != null) View.GONE else View.VISIBLE
        flContent.visibility = if (consumable != null) View.VISIBLE else View.GONE
        consumable?.let {
            tvBalance.text = "${it.value?.formatMoneyValue()} " + R.string.ruble_unit.localise()
            // The timestamp is formatted twice from the same value, once as a day and once as
            // hours and minutes.
            tvAt.text = R.string.balance_at.localise() + " ${it.at?.formatDay()} ${it.at?.string("HH:mm")}"
        }
    }

    fun startShimmer() {
        flContent.makeGone()
        flRefresh.makeGone()
        shimmer.startShimmer()
        shimmer.makeVisible()
    }

    // Uses the same null check as invalidateUI, so data assigned while loading shows once the
    // shimmer stops.
    fun stopShimmer() {
        shimmer.makeGone()
        shimmer.stopShimmer()
        (if (consumable == null) flRefresh else flContent).makeVisible()
    }
}
