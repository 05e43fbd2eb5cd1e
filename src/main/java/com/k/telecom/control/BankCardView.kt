/*
 * Inflates a layout with three Material text fields for card number, expiry date and CVV into this
 * FrameLayout, and attaches an input mask to each field. Top-level extension properties expose
 * each field's TextInputLayout, its EditText and its current text. These properties look the views
 * up by id on every access instead of caching them.
 */
package com.k.telecom.control

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.k.telecom.R
import com.k.telecom.utils.extensions.addMask
import org.jetbrains.anko.find

class BankCardView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.bank_card_view, this, true)

        findViewById<TextInputEditText>(R.id.etNumber).addMask("[0000] [0000] [0000] [0000999]")
        findViewById<TextInputEditText>(R.id.etDate).addMask("[00]{/}[00]")
        findViewById<TextInputEditText>(R.id.etCvv).addMask("[000]")
    }
}

val BankCardView.vNumberInput: TextInputLayout get() = find<TextInputLayout>(R.id.tilNumber)

val BankCardView.vNumber: EditText get() = find<EditText>(R.id.etNumber)

/**
 * This returns the field's text unparsed as a String. It is empty when nothing has been entered.
 */
val BankCardView.vNumberValue: String
    get() {
        return vNumber.text.toString()
    }


val BankCardView.vDateInput: TextInputLayout get() = find<TextInputLayout>(R.id.tilDate)

val BankCardView.vDate: EditText get() = find<EditText>(R.id.etDate)

val BankCardView.vDateValue: String
    get() {
        return vDate.text.toString()
    }


val BankCardView.vCvvInput: TextInputLayout get() = find<TextInputLayout>(R.id.tilCvv)

val BankCardView.vCvv: EditText get() = find<EditText>(R.id.etCvv)

val BankCardView.vCvvValue: String get() = vCvv.text.toString()
