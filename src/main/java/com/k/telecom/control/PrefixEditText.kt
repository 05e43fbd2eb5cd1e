/*
 * Draws a fixed text prefix, taken from the view's tag, in front of whatever the user types. On
 * the first measure pass it adds up the prefix's glyph widths, remembers the original compound
 * left padding and moves the start padding past the prefix. onDraw then paints the tag at that
 * remembered x, on the first line's baseline. The tag must hold a String before the view is
 * measured or drawn, or the casts fail.
 */
package com.k.telecom.control

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.k.telecom.utils.extensions.updatePadding

class PrefixEditText : TextInputEditText {
    /**
     * -1 means the prefix width has not been applied yet; calculatePrefix acts only while it holds
     * -1, so the padding is shifted just once.
     */
    var defaultStartPadding: Float = -1F

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    // Shifts the text start by the width of the prefix stored in the tag
    private fun calculatePrefix() {
        if (defaultStartPadding == -1F) {
            var prefixWidth = 0f
            val prefix = tag as String
            val charWidths = FloatArray(prefix.length)
            paint.getTextWidths(prefix, charWidths)
            for (itemWidth in charWidths) {
                prefixWidth += itemWidth
            }
            defaultStartPadding = compoundPaddingLeft.toFloat()
            updatePadding(paddingStart = (prefixWidth + defaultStartPadding).toInt())
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawText(
            tag as String,
            defaultStartPadding,
            getLineBounds(0, null).toFloat(),
            paint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        calculatePrefix()
    }
}
