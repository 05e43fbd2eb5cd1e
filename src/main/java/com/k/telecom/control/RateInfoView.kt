/*
 * Shows one line of a rate's description: a title, a value and a unit taken from a
 * RateDescription. Every constructor inflates the layout, but the texts stay empty until
 * dataSource is called. A value of "-1" hides the value-and-unit block and shows an infinity icon
 * instead.
 */
package com.k.telecom.control

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.textview.MaterialTextView
import com.k.telecom.R
import com.k.telecom.data.RateDescription

class RateInfoView : FrameLayout {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.rate_details_info_view, this, true)

    }

    fun dataSource(description: RateDescription) {
        findViewById<MaterialTextView>(R.id.tvInfo).text = description.title
        // The ignore-case flag has no effect on "-1". The value text is still set below even when
        // its block is hidden.
        findViewById<LinearLayout>(R.id.llUnit).visibility =
            if (description.value.equals("-1", true)) View.GONE else View.VISIBLE
        findViewById<ImageView>(R.id.ivInfinity).visibility =
            if (description.value.equals("-1", true)) View.VISIBLE else View.GONE
        findViewById<MaterialTextView>(R.id.tvValue).text = description.value
        findViewById<MaterialTextView>(R.id.tvUnit).text = description.unit
    }
}
