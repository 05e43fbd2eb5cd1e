/*
 * Draws a round progress ring: a full background arc, with a foreground arc on top whose sweep
 * follows animProgress. init reads stroke width, colours, range and angles from attributes.
 * onMeasure makes the view square and insets the arc rectangle by half the stroke so the thick
 * line is not clipped. Setting progress redraws at once, while setAnimatedProgress moves
 * animProgress through a ValueAnimator.
 */
package com.k.telecom.control

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.k.telecom.R
import kotlin.math.roundToInt

class RoundProgressBar : View {
    /**
     * The arc rectangle is recomputed only in onMeasure, so a new width after layout keeps the old
     * inset until the next measure.
     */
    var strokeWidth = 10f
        set(value) {
            field = value
            backgroundPaint.strokeWidth = value
            foregroundPaint.strokeWidth = field
            invalidate()
        }
    /**
     * Copying into animProgress is what triggers the redraw.
     */
    var progress = 0f
        set(value) {
            field = value
            animProgress = value
        }
    private var progressbarColor = ContextCompat.getColor(context, R.color.wm_white)
    /**
     * Defaults to the bar colour at 30% alpha; an opaque colour (alpha 255) gives round(76.5) =
     * 77.
     */
    private var progressbarBackground = adjustAlpha(progressbarColor, 0.3f)
    private var min: Int = 0
    var max: Int = 100
    private var startAngle: Int = -90
    /**
     * Used as the sweep length rather than an end position: 360 draws a full circle starting at
     * -90, the top.
     */
    private var endAngle: Int = 360
    /**
     * This is the value the foreground arc is actually drawn from; every assignment invalidates
     * the view.
     */
    private var animProgress = 0f
        set(value) {
            field = value
            invalidate()
        }
    private var rectF = RectF()
    private var backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var foregroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context?) : super(context) {
        init(null, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {

        init(attrs, defStyleAttr)
    }

    private fun adjustAlpha(color: Int, factor: Float): Int {
        val alpha = (Color.alpha(color) * factor).roundToInt()
        val red: Int = Color.red(color)
        val green: Int = Color.green(color)
        val blue: Int = Color.blue(color)
        return Color.argb(alpha, red, green, blue)
    }


    /**
     * The track colour's default was computed from the default bar colour, so setting only a
     * custom bar colour keeps a faded default track.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Load attributes
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.RoundProgressBar, defStyle, 0
        )
        strokeWidth = array.getDimension(R.styleable.RoundProgressBar_rpbProgressStrokeWidth, strokeWidth)
        progress = (array.getFloat(R.styleable.RoundProgressBar_rpbProgress, progress))
        progressbarColor = array.getInt(R.styleable.RoundProgressBar_rpbProgressValueColor, progressbarColor)
        progressbarBackground =
            array.getInt(R.styleable.RoundProgressBar_rpbProgressTrackColor, progressbarBackground)
        min = array.getInt(R.styleable.RoundProgressBar_rpbMin, min)
        max = array.getInt(R.styleable.RoundProgressBar_rpbMax, max)
        startAngle = array.getInt(R.styleable.RoundProgressBar_rpbStartAngle, startAngle)
        endAngle = array.getInt(R.styleable.RoundProgressBar_rpbEndAngle, endAngle)
        array.recycle()



        // Set up the background and foreground paints
        backgroundPaint.color = progressbarBackground
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.strokeWidth = strokeWidth
        backgroundPaint.strokeCap = Paint.Cap.ROUND

        foregroundPaint.color = progressbarColor
        foregroundPaint.style = Paint.Style.STROKE
        foregroundPaint.strokeWidth = strokeWidth
        foregroundPaint.strokeCap = Paint.Cap.ROUND

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(rectF, startAngle.toFloat(), (endAngle).toFloat(), false, backgroundPaint)
        // The sweep is endAngle * animProgress / max. For example, 360 * 30 / 100 = 108 degrees;
        // min is not subtracted here.
        canvas.drawArc(rectF, startAngle.toFloat(), (endAngle * animProgress / max), false, foregroundPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Square view sized to the smaller of the two dimensions
        var chartHeight: Int = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val chartWidth: Int = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        chartHeight = Math.min(chartWidth, chartHeight)
        setMeasuredDimension(chartHeight, chartHeight)
        // Insetting by half the stroke keeps the stroke, which is centred on the path, inside the
        // square.
        rectF.set(strokeWidth/2, strokeWidth/2, chartHeight.toFloat() - strokeWidth/2, chartHeight.toFloat() - strokeWidth/2)
    }

    /**
     * The animator counts whole numbers from min, not from the current value, so a target of 37.8
     * animates to 37.
     */
    fun setAnimatedProgress(progress: Float) {
        ValueAnimator.ofInt(min, progress.toInt()).apply {
            duration = 1000
            addUpdateListener {
                animProgress = (it.animatedValue as Int).toFloat()
            }
        }.start()
        animProgress = progress
    }


}
