package com.k.telecom.control

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.google.android.material.textfield.TextInputLayout
import com.k.telecom.R
import com.k.telecom.utils.extensions.addMask

/**
 * Phone number field with a button that opens the contacts. The "+7 " prefix is drawn by the
 * field; the ten digits are grouped as "900 123 45 67", so a full number is 13 characters.
 */
class PhoneEnterView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.phone_enter_view, this, true)
        vPhone().addMask("[000] [000] [00] [00]")
    }
}

/**
 * Each call looks the child up again by id, so callers that touch a view repeatedly may want to
 * keep the result.
 */
fun PhoneEnterView.vContacts(): CardView = findViewById(R.id.cvContacts)

fun PhoneEnterView.vInputPhone(): TextInputLayout = findViewById(R.id.tilPhone)

fun PhoneEnterView.vPhone(): EditText = findViewById(R.id.etPhone)

/**
 * Reads the live field contents; an empty field yields an empty string, never null.
 */
fun PhoneEnterView.vPhoneValue(): String = vPhone().text.toString()
