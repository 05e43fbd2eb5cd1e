/*
 * Reformats an EditText's whole-number text with space-separated digit groups as the user types,
 * and formats Int prices the same way. The watcher rewrites the field from afterTextChanged, so
 * its own setText re-enters the callback; the isChanged flag makes that second pass reset itself
 * and return without formatting again.
 */
package com.k.telecom.tools

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import com.k.telecom.utils.extensions.toEditable
import com.k.telecom.utils.extensions.trimToLong
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class DecimalTextWatcher(private val editText: EditText) : TextWatcher {

    /**
     * The 11-character cap counts the inserted spaces as well as the digits.
     */
    init {
        val maxLength = 11
        editText.filters += arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    var isChanged = false

    override fun afterTextChanged(s: Editable?) {
        if (isChanged || s.isNullOrEmpty()) {
            isChanged = false
            return
        }
        isChanged = true
        try {
            val currentText = editText.text.toString()
            val decimalFormat = DecimalFormat().apply {
                val dfs = DecimalFormatSymbols()
                dfs.groupingSeparator = ' '
                decimalFormatSymbols = dfs
            }
            // The field's digits allow whole numbers only.
            val formatString = decimalFormat.format(currentText.trimToLong())
            val finalString = formatString.toEditable()
            // The cursor moves by the change in length: with grouping by three, typing a fourth
            // digit turns "1234" (cursor at 4) into "1 234", so the cursor goes to 5.
            val selectionIndex = editText.selectionEnd + (finalString.length - currentText.length)
            editText.setText(finalString)
            editText.setSelection(selectionIndex)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }
}

/**
 * Uses the same space-grouped format and returns null instead of throwing if formatting fails.
 */
fun Int.priceFormat(): String? {
    return try {
        val decimalFormat = DecimalFormat().apply {
            val dfs = DecimalFormatSymbols()
            dfs.groupingSeparator = ' '
            decimalFormatSymbols = dfs
        }
        decimalFormat.format(this)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
