package com.k.telecom.control

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.k.telecom.R
import org.jetbrains.anko.find

/**
 * Each getter looks the view up again on every access; nothing is cached.
 */
val BankCardView.vNumberInput: TextInputLayout get() = find<TextInputLayout>(R.id.tilNumber)

val BankCardView.vNumber: EditText get() = find<EditText>(R.id.etNumber)

/**
 * Returns the text as shown, so mask spaces stay in the value.
 */
val BankCardView.vNumberValue: String
    get() {
        return vNumber.text.toString()
    }


val BankCardView.vDateInput: TextInputLayout get() = find<TextInputLayout>(R.id.tilDate)

val BankCardView.vDate: EditText get() = find<EditText>(R.id.etDate)

val BankCardView.vDateValue: String
    get() {
        // Includes the slash the mask inserts.
        return vDate.text.toString()
    }


val BankCardView.vCvvInput: TextInputLayout get() = find<TextInputLayout>(R.id.tilCvv)

val BankCardView.vCvv: EditText get() = find<EditText>(R.id.etCvv)

val BankCardView.vCvvValue: String get() = vCvv.text.toString()
