/*
 * A row view that inflates its layout and fills title, subtitle and icon from XML attributes. The
 * itemHasSwitch attribute decides whether a switch or an arrow is shown. Setting switchStatus from
 * code updates the switch's checked state.
 */
package com.k.telecom.control

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView
import com.k.telecom.R

class ItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
	/**
	 * The initial false is stored without going through the setter, so init applies it to the
	 * switch itself.
	 */
	var switchStatus = false
	set(value) {
		field = value
		findViewById<SwitchCompat>(R.id.sSwitch).isChecked = field
	}

	init {
		(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.itemview_view, this, true)

		// Every attribute is read before recycle(), because the typed array cannot be used after
		// it is returned.
		val attributes = context.obtainStyledAttributes(attrs, R.styleable.ItemView, defStyleAttr, 0)
		val title = attributes.getString(R.styleable.ItemView_itemTitle)
		val subtitle = attributes.getString(R.styleable.ItemView_itemSubtitle)
		val icon = attributes.getDrawable(R.styleable.ItemView_itemIcon)
		val showSwitch = attributes.getBoolean(R.styleable.ItemView_itemHasSwitch, false)
		attributes.recycle()

		// A missing attribute leaves whatever text or icon the layout already holds.
		title?.let {
			findViewById<MaterialTextView>(R.id.tvTitle).text = it
		}
		subtitle?.let {
			findViewById<MaterialTextView>(R.id.tvSubtitle).text = it
		}
		icon?.let {
			findViewById<ImageView>(R.id.ivIcon).setImageDrawable(it)
		}

		// Exactly one of arrow and switch is visible, and the arrow is the default when the
		// attribute is absent.
		findViewById<ImageView>(R.id.ivArrow).visibility = if (showSwitch) View.GONE else View.VISIBLE
		findViewById<SwitchMaterial>(R.id.sSwitch).visibility = if (showSwitch) View.VISIBLE else View.GONE
		findViewById<SwitchMaterial>(R.id.sSwitch).isChecked = switchStatus
	}
}
