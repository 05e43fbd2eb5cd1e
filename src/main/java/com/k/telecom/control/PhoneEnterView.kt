package com.k.telecom.control

import android.widget.EditText
import androidx.cardview.widget.CardView
import com.google.android.material.textfield.TextInputLayout
import com.k.telecom.R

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
