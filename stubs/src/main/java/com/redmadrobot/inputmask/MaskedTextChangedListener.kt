// Stand-in for the input mask library (com.redmadrobot.inputmask), written from this app's callers.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Formats an EditText's digits by a mask as the user types. In the mask, `[...]` holds digit
 * slots (`0` required, `9` optional), `{...}` and any character outside brackets are literals
 * written into the text, e.g. "[000] [000]-[00]" turns "1234567" into "123 456-7".
 * A literal is written only when a digit follows it.
 */
class MaskedTextChangedListener(format: String, private val field: EditText) : TextWatcher {
    /** The mask as a sequence of slots (null) and literal characters. */
    private val tokens: List<Char?> = parse(format)
    private val capacity = tokens.count { it == null }
    private var isEditing = false

    fun format(text: CharSequence): String {
        val digits = text.filter { it.isDigit() }.take(capacity)
        val out = StringBuilder()
        var next = 0
        for (token in tokens) {
            if (next >= digits.length) break
            if (token == null) out.append(digits[next++]) else out.append(token)
        }
        return out.toString()
    }

    override fun afterTextChanged(s: Editable) {
        if (isEditing) return
        val formatted = format(s)
        if (formatted == s.toString()) return
        // The caret stays after the same number of digits it followed before formatting.
        val cursor = field.selectionEnd.coerceIn(0, s.length)
        val digitsBefore = s.subSequence(0, cursor).count { it.isDigit() }
        isEditing = true
        s.replace(0, s.length, formatted)
        isEditing = false
        var position = 0
        var seen = 0
        while (position < formatted.length && seen < digitsBefore) {
            if (formatted[position].isDigit()) seen++
            position++
        }
        field.setSelection(position.coerceAtMost(field.text.length))
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    companion object {
        /** Formats [field] by [format] from now on, including the text it already holds. */
        @JvmStatic
        fun installOn(field: EditText, format: String): MaskedTextChangedListener {
            val listener = MaskedTextChangedListener(format, field)
            field.addTextChangedListener(listener)
            listener.afterTextChanged(field.text)
            return listener
        }

        private fun parse(format: String): List<Char?> {
            val tokens = ArrayList<Char?>()
            var inSlots = false
            for (c in format) {
                when {
                    c == '[' -> inSlots = true
                    c == ']' -> inSlots = false
                    c == '{' || c == '}' -> Unit
                    inSlots && (c == '0' || c == '9') -> tokens.add(null)
                    // Letter and mixed slots such as A, a, _ and - throw in this stub, though the
                    // library accepts them.
                    inSlots -> throw IllegalArgumentException("Unsupported mask slot '$c' in $format")
                    else -> tokens.add(c)
                }
            }
            return tokens
        }
    }
}
