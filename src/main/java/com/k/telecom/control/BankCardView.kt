package com.k.telecom.control

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputEditText
import com.k.telecom.R
import com.k.telecom.utils.extensions.addMask

class BankCardView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.bank_card_view, this, true)

        // Four groups of four digits; the last group takes up to three optional digits, so 16 to
        // 19 digits fit.
        findViewById<TextInputEditText>(R.id.etNumber).addMask("[0000] [0000] [0000] [0000999]")
        // Two digits, a slash inserted automatically, then two digits.
        findViewById<TextInputEditText>(R.id.etDate).addMask("[00]{/}[00]")
        findViewById<TextInputEditText>(R.id.etCvv).addMask("[000]")
    }
}
