/*
 * Turns a list of BalanceRest entries into three QuotaProgressView bars (minutes, SMS and
 * internet), or shows a refresh card when no list is given. dataSource stores the list in
 * balanceRest and redraws at once. startShimmer hides both content and refresh card behind a
 * loading shimmer, and stopShimmer later reads the stored balanceRest to choose which of them to
 * reveal. Clicks on the refresh card, the content and the header are passed to listener, and are
 * dropped while it is null.
 */
package com.k.telecom.control

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.facebook.shimmer.ShimmerFrameLayout
import com.k.telecom.R
import com.k.telecom.data.BalanceRest
import com.k.telecom.data.Quota
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.convertToGb
import com.k.telecom.utils.extensions.makeGone
import com.k.telecom.utils.extensions.makeVisible
import java.util.Date

class ConsumablesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
	/**
	 * Only stopShimmer reads this, and null there means the refresh card is shown instead of
	 * content.
	 */
	var balanceRest : List<BalanceRest>? = null
	var listener : Listener? = null

	init {
		(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.consumables_view, this, true)

		findViewById<LinearLayout>(R.id.llRefresh).clicker {
			listener?.consumableRefreshPressed()
		}
		findViewById<LinearLayout>(R.id.llContent).clicker {
			listener?.consumablePressed()
		}
		findViewById<FrameLayout>(R.id.flHeader).clicker {
			listener?.consumablePressed()
		}
	}

	/**
	 * isAnimate is passed unchanged to each of the three progress views.
	 */
	fun dataSource(quotas : List<BalanceRest>?, isAnimate : Boolean = true) {
		balanceRest = quotas
		invalidateUI(quotas, isAnimate)
	}

	private fun invalidateUI(quotas : List<BalanceRest>?, isAnimate : Boolean) {
		// Only null shows the refresh card; an empty list shows content with three zero-valued
		// placeholder bars.
		findViewById<LinearLayout>(R.id.llContent).visibility = if (quotas == null) View.GONE else View.VISIBLE
		findViewById<CardView>(R.id.cvRefresh).visibility = if (quotas == null) View.VISIBLE else View.GONE

		if (quotas != null) {
			// Both "phone" and "call" entries are merged into one minutes bar.
			var qList = quotas.filter { it.quota.type == "phone" || it.quota.type == "call" }
			// This fallback with quota value "-2", value 0.0 and empty type is what the bar gets
			// when no entry matches.
			var minutes = BalanceRest("", 0.0, Date(), Quota("-2", "МИН", ""), true)
			if (qList.isNotEmpty()) {
				// Example: values 30.0 and 70.0 with quota values "100" and "200" give value 100.0
				// and quota "300", with the latest expiry and the first entry's unit; any "-1"
				// quota value makes the total "-1", and a non-integer quota string makes toInt
				// throw.
				minutes = BalanceRest("", qList.map { it.value }.sum(), qList.map { it.expires }.max() ?: Date(), Quota(if (qList.map { it.quota.value }.contains("-1")) "-1" else qList.map { it.quota.value.toInt() }.sum().toString(), if (qList.map { it.quota.unit }.isNotEmpty()) qList.map { it.quota.unit }.first() else "МИН", "phone"), true)
			}
			findViewById<QuotaProgressView>(R.id.qpvMinutes).dataSource(minutes, isAnimate)

			qList = quotas.filter {
				it.quota.type == "sms"
			}
			// Same merge as for minutes, applied to "sms" entries.
			var sms = BalanceRest("", 0.0, Date(), Quota("-2", "SMS", ""), true)
			if (qList.isNotEmpty()) {
				sms = BalanceRest("", qList.map { it.value }.sum(), qList.map { it.expires }.max() ?: Date(), Quota(if (qList.map { it.quota.value }.contains("-1")) "-1" else qList.map { it.quota.value.toInt() }.sum().toString(), if (qList.map { it.quota.unit }.isNotEmpty()) qList.map { it.quota.unit }.first() else "SMS", "sms"), true)
			}
			findViewById<QuotaProgressView>(R.id.qpvSms).dataSource(sms, isAnimate)

			qList = quotas.filter { it.quota.type == "internet" }
			var mb = BalanceRest("", 0.0, Date(), Quota("-2", "МБ", ""), true)
			if (qList.isNotEmpty()) {
				// convertedPair keeps the unit chosen by convertToGb, so the quota below can follow
				// the same unit.
				var value = qList.map { it.value }.sum()
				val convertedPair = value.convertToGb()
				// From here the remaining value is the converted number, and its unit lives only
				// in convertedPair.
				value = value.convertToGb().first

				val dateN = qList.map { it.expires }.max() ?: Date()
				val quotaValue = qList.map { it.quota.value }
				// Any "-1" among the entries makes the total -1; otherwise the integer quotas are
				// summed.
				val prevQuotaValue = if (quotaValue.isNotEmpty()) {
					if (quotaValue.contains("-1")) {
						-1
					} else {
						quotaValue.map{ it.toInt() }.sum()
					}
				} else {
					-1
				}
				// The quota is shown in the same unit as the remaining value
				val pair = if (prevQuotaValue == -1) {
					Pair(-1.0, "МБ")
				} else {
					// The comparison ignores case, so the quota is converted only when the
					// remaining value was converted to that unit; otherwise the raw number is kept
					// and labelled "МБ".
					if (convertedPair.second.equals("гб", true)) {
						prevQuotaValue.convertToGb()
					} else {
						Pair(prevQuotaValue.toDouble(), "МБ")
					}
				}
				// Double.toString gives text such as "300.0", or "-1.0" for the -1 case.
				val quotaText = pair.first.toString()
				val measure = pair.second
				mb = BalanceRest("", value, dateN, Quota(quotaText, measure, "internet"), true)
			}
			findViewById<QuotaProgressView>(R.id.qpvInternet).dataSource(mb, isAnimate)
		}
	}

	/**
	 * The header is forced visible here, and stopShimmer may hide it again.
	 */
	fun startShimmer() {
		findViewById<FrameLayout>(R.id.flHeader).makeVisible()
		findViewById<LinearLayout>(R.id.llContent).makeGone()
		findViewById<CardView>(R.id.cvRefresh).makeGone()
		findViewById<ShimmerFrameLayout>(R.id.shimmer).startShimmer()
		findViewById<ShimmerFrameLayout>(R.id.shimmer).makeVisible()
	}
	/**
	 * A null list shows the refresh card and hides the header; otherwise the content is shown and
	 * the header keeps its current visibility.
	 */
	fun stopShimmer() {
		if (balanceRest == null) {
			findViewById<CardView>(R.id.cvRefresh).makeVisible()
			findViewById<FrameLayout>(R.id.flHeader).makeGone()
		} else {
			findViewById<LinearLayout>(R.id.llContent).makeVisible()
		}

		findViewById<ShimmerFrameLayout>(R.id.shimmer).makeGone()
		findViewById<ShimmerFrameLayout>(R.id.shimmer).stopShimmer()
	}

	interface Listener {
		fun consumableRefreshPressed()
		fun consumablePressed()
	}
}
