package com.k.telecom.control

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.k.telecom.R
import com.k.telecom.data.WorkDay
import com.k.telecom.utils.extensions.toPx

/**
 * One line of an office's opening hours: the day on the left, its hours on the right after a gap
 * (the row may be only as wide as its texts). Built in code only.
 */
@SuppressLint("ViewConstructor")
class WorkDayView(context: Context, workDay: WorkDay) : LinearLayout(context) {

    /**
     * The day text has zero width and weight 1, so it takes whatever room the hours leave. The
     * hours keep their own width plus an 8 dp gap.
     */
    init {
        orientation = HORIZONTAL
        addView(TextView(context).apply {
            text = workDay.name
            setTextColor(ContextCompat.getColor(context, R.color.wm_cool_grey_four))
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(TextView(context).apply {
            // A day with no hours shows an empty right side rather than the text "null".
            text = workDay.value.orEmpty()
            setTextColor(ContextCompat.getColor(context, R.color.wm_black))
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = 8.toPx() })
    }
}
