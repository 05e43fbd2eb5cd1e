/*
 * Shows the user's formatted phone number and name from an inflated user_view layout, and passes
 * taps on the settings icon to an optional Listener. Setting either property redraws both fields.
 */
package com.k.telecom.control.mywin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.k.telecom.R
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.formatPhoneNumberWithPlus
import kotlinx.android.synthetic.main.user_view.view.*

class UserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.user_view, this, true)
        // The listener is read through a safe call, so taps are ignored until one is assigned.
        ivSettings.clicker {
            listener?.onSettingsPressed()
        }
    }

    interface Listener {
        fun onSettingsPressed()
    }

    var phone: String = ""
        set(value) {
            field = value
            invalidateUI()
        }

    var name: String = ""
        set(value) {
            field = value
            invalidateUI()
        }

    // Both text views are rewritten from the current fields, so phone and name can be set in
    // either order.
    private fun invalidateUI() {
        tvPhone.text = phone.formatPhoneNumberWithPlus()
        tvName.text = name
    }

    var listener: Listener? = null
}
