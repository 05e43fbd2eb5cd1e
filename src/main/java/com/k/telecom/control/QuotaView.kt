/*
 * Builds one quota row in code from the value, unit and type strings passed to its only
 * constructor. The constructor stores them, inflates the layout and fills it once through
 * invalidateUI. Assigning the public fields later does not refresh the views, because invalidateUI
 * is private and only the constructor calls it.
 */
package com.k.telecom.control

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import com.k.telecom.R

/**
 * The only constructor needs extra arguments, so this view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
class QuotaView : FrameLayout {
    var value: String = ""
    var unit: String = ""
    var type: String = ""
    constructor(context: Context, value: String, unit: String, type: String) : super(context) {
        this.value = value
        this.unit = unit
        this.type = type
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.quota_view, this, true)
        invalidateUI()
    }

    /**
     * Only the four listed types set an icon; any other type keeps the layout's default image.
     */
    private fun invalidateUI() {
        // Инициализируем иконку
        when(type) {
            "sms" -> findViewById<ImageView>(R.id.ivIcon).setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_sms)
            )
            "internet" -> findViewById<ImageView>(R.id.ivIcon).setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_network)
            )
            "calls" -> findViewById<ImageView>(R.id.ivIcon).setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_call)
            )
            "price" -> findViewById<ImageView>(R.id.ivIcon).setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_price)
            )
        }
        // The check is an exact string match on "-1", so any other spelling of the number is shown
        // as plain text.
        findViewById<LinearLayout>(R.id.llValue).visibility = if (value != "-1") View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.ivInfinity).visibility = if (value == "-1") View.VISIBLE else View.GONE

        findViewById<MaterialTextView>(R.id.tvValue).text = value
        findViewById<MaterialTextView>(R.id.tvUnit).text = unit
    }
}
