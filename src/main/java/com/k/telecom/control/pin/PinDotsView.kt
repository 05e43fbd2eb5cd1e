/*
 * Shows PIN entry progress as a horizontal row of dot views, one per expected digit, with entered
 * digits marked by each dot's activated state. Init reads size, spacing and length from XML
 * attributes before building the dots, because setUpCodeViews uses them. Input and delete keep the
 * code string and the dot states in step, and each returns the new code length.
 */
package com.k.telecom.control.pin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.k.telecom.R
import com.k.telecom.utils.extensions.toPx
import org.jetbrains.anko.backgroundResource

class PinDotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val codeViews = mutableListOf<View>()
    private var pinLength = DEFAULT_CODE_LENGTH
    var code = ""
    var listener: Listener? = null
    private var dotDiameter: Int = 0
    private var dotSpacing: Int = 0

    init {
        orientation = HORIZONTAL
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        context.obtainStyledAttributes(attrs, R.styleable.PinDotsView).apply {
            try {
                // Attribute dimensions arrive in pixels, and the fallbacks convert 15 and 5 to
                // pixels with toPx before the result is truncated to Int.
                dotDiameter = getDimension(R.styleable.PinDotsView_pdvEntryItemDiameter, 15.toPx().toFloat()).toInt()
                dotSpacing = getDimension(R.styleable.PinDotsView_pdvEntryItemSpacing, 5.toPx().toFloat()).toInt()
                pinLength = getInt(R.styleable.PinDotsView_pdvPinLength, DEFAULT_CODE_LENGTH)
            } finally {
                recycle()
            }
        }
        setUpCodeViews()
    }

    private fun setUpCodeViews() {
        // Each rebuild discards the old dots and the entered code, so the dot count always matches
        // pinLength.
        removeAllViews()
        codeViews.clear()
        code = ""
        for (i in 0 until pinLength) {
            val view = View(context)
            view.backgroundResource = R.drawable.selector_dots
            view.layoutParams = LayoutParams(dotDiameter, dotDiameter).apply {
                setMargins(dotSpacing, dotSpacing, dotSpacing, dotSpacing)
            }
            view.isActivated = false
            addView(view)
            codeViews.add(view)
        }
    }

    fun clearCode() {
        code = ""
        codeViews.forEach {
            it.isActivated = false
        }
    }

    fun delete(): Int {
        if (code.isNotEmpty()) {
            code = code.substring(0, code.length - 1)
            // After trimming, code.length is the index of the removed digit's dot: "123" becomes
            // "12" and dot 2 is flipped.
            codeViews[code.length].isActivated = !codeViews[code.length].isActivated
        }
        return code.length
    }

    fun input(number: String): Int {
        // With pinLength 4 and code "12", input("3") flips dot 2, makes code "123" and returns 3,
        // while input on a full code returns 4 and changes nothing.
        if (code.length != pinLength) {
            codeViews[code.length].isActivated = !codeViews[code.length].isActivated
            code = "$code$number"

            if (code.length == pinLength) {
                // Fires only on the input that reaches pinLength, and nothing else happens until
                // delete or clearCode shortens the code.
                listener?.onCodeCompleted(code)
            }
        }

        return code.length
    }

    interface Listener {
        fun onCodeCompleted(code: String)
    }

    companion object {
        const val DEFAULT_CODE_LENGTH = 4
    }
}
