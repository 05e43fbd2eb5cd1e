/*
 * Shows one balance item as a round progress ring with value, unit and date texts inflated from a
 * layout. The constructor reads optional size attributes and applies each one only when it is
 * non-zero, so a missing attribute leaves the layout's own value in place. dataSource then fills
 * the ring and texts from a BalanceRest, where quota values -1 and -2 change both the ring fill
 * and which views are shown.
 */
package com.k.telecom.control

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textview.MaterialTextView
import com.k.telecom.R
import com.k.telecom.data.BalanceRest
import com.k.telecom.utils.extensions.formatConsumable
import com.k.telecom.utils.extensions.string
import com.k.telecom.utils.extensions.toDp

class QuotaProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.quota_progress_view, this, true)
        val array = context.obtainStyledAttributes(attrs, R.styleable.QuotaProgressView, defStyleAttr, 0)
        val height = array.getDimension(R.styleable.QuotaProgressView_qpvProgressHeight, 0f)
        val width = array.getDimension(R.styleable.QuotaProgressView_qpvProgressWidth, 0f)
        val valueTextSize = array.getDimension(R.styleable.QuotaProgressView_qpvValueTextSize, 0f)
        val unitTextSize = array.getDimension(R.styleable.QuotaProgressView_qpvUnitTextSize, 0f)
        val descTextSize = array.getDimension(R.styleable.QuotaProgressView_qpvDescTextSize, 0f)
        val progressBarStrokeWidth = array.getDimension(R.styleable.QuotaProgressView_qpvStrokeWidth, 0f)
        array.recycle()
        // Both ring dimensions must be given; if only one is set, neither is applied.
        if (height != 0F && width != 0F) {
            findViewById<RoundProgressBar>(R.id.rpbProgress).layoutParams.height = height.toInt()
            findViewById<RoundProgressBar>(R.id.rpbProgress).layoutParams.width = width.toInt()
            findViewById<RoundProgressBar>(R.id.rpbProgress).requestLayout()
        }
        if (valueTextSize != 0F) {
            // getDimension returns pixels, so the value goes through toDp before it is set with
            // the SP unit.
            findViewById<TextView>(R.id.tvValue).setTextSize(TypedValue.COMPLEX_UNIT_SP, valueTextSize.toDp())
        }
        if (unitTextSize != 0F) {
            findViewById<TextView>(R.id.tvUnit).setTextSize(TypedValue.COMPLEX_UNIT_SP, unitTextSize.toDp())
        }
        if (descTextSize != 0F) {
            findViewById<MaterialTextView>(R.id.tvTime).setTextSize(TypedValue.COMPLEX_UNIT_SP, descTextSize.toDp())
        }
        if (progressBarStrokeWidth != 0F) {
            findViewById<RoundProgressBar>(R.id.rpbProgress).strokeWidth = progressBarStrokeWidth
        }
    }

    // A quota value of -1 means unlimited, -2 means "according to the rate"
    fun dataSource(balanceRest: BalanceRest, isAnimate: Boolean = true) {
        val quotaRest = balanceRest.quota
        // The range is fixed at 0..100 so progress works as a percentage: a balance of 3 against a
        // quota of 10 gives 100 * 3 / 10 = 30, which is 30% of the arc.
        findViewById<RoundProgressBar>(R.id.rpbProgress).max = 100
        // The animated path runs from the bar's min up to the target, dropping any fraction. The
        // other path goes through the progress setter and redraws at once.
        if (isAnimate) findViewById<RoundProgressBar>(R.id.rpbProgress)
            .setAnimatedProgress(
                if (quotaRest.value.toFloat() == -1f) 100f
                else if (quotaRest.value.toFloat() == -2f) 0f
                else 100 * balanceRest.value.toFloat() / quotaRest.value.toFloat()
            ) else {
            findViewById<RoundProgressBar>(R.id.rpbProgress).progress =
                if (quotaRest.value.toFloat() == -1f) 100F
                else if (quotaRest.value.toFloat() == -2f) 0f
                else 100 * balanceRest.value.toFloat() / quotaRest.value.toFloat()
        }
        // For unlimited (-1), the infinity icon replaces the value text. For -2, the value is
        // INVISIBLE, so it keeps its space instead of collapsing.
        findViewById<ImageView>(R.id.ivInfinity).visibility =
            if (quotaRest.value.toFloat() == -1f) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvValue).visibility =
            when (quotaRest.value.toFloat()) {
                -1f -> View.GONE
                -2f -> View.INVISIBLE
                else -> View.VISIBLE
            }
        findViewById<TextView>(R.id.tvValue).text = balanceRest.value.formatConsumable()
        findViewById<TextView>(R.id.tvUnit).text = quotaRest.unit
        // For -2, a fixed label stands in for the expiry date, which is otherwise shown as
        // day.month.
        findViewById<MaterialTextView>(R.id.tvTime).text =
            if (quotaRest.value.toFloat() == -2f) "Согласно тарифу" else "до " + balanceRest.expires.string("dd.MM")
    }
}
