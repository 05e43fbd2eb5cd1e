// Stand-in for the ExpandableLayout widget (net.cachapa.expandablelayout), written from this app's callers.
package net.cachapa.expandablelayout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.k.telecom.R

/**
 * A container that shows its content expanded or collapsed to zero height, animating the height
 * in between. Layout attribute app:el_expanded gives the initial state (collapsed by default).
 */
class ExpandableLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** 0 = collapsed, 1 = expanded; the measured height is the content height times this. */
    private var expansion = 0f
    /** The expansion being animated to (equal to [expansion] when idle). */
    private var target = 0f
    private var animator: ValueAnimator? = null

    init {
        // Only app:el_expanded is read in this stub. The library's el_duration, el_parallax and
        // android:orientation attributes are ignored here.
        val a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout)
        expansion = if (a.getBoolean(R.styleable.ExpandableLayout_el_expanded, false)) 1f else 0f
        a.recycle()
        target = expansion
        updateVisibility()
    }

    /** Whether it is expanded or expanding. */
    var isExpanded: Boolean
        get() = target == 1f
        set(value) = setExpanded(value)

    fun expand() = setExpanded(true)

    fun collapse() = setExpanded(false)

    fun setExpanded(expand: Boolean, animate: Boolean = true) {
        val newTarget = if (expand) 1f else 0f
        if (newTarget == target) return
        target = newTarget
        animator?.cancel()
        animator = null
        if (!animate || !isLaidOut) {
            setExpansion(newTarget)
            return
        }
        animator = ValueAnimator.ofFloat(expansion, newTarget).apply {
            duration = DURATION
            addUpdateListener { setExpansion(it.animatedValue as Float) }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    if (animator === animation) animator = null
                }
            })
            start()
        }
    }

    private fun setExpansion(value: Float) {
        expansion = value
        updateVisibility()
        requestLayout()
    }

    private fun updateVisibility() {
        visibility = if (expansion == 0f) GONE else VISIBLE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, Math.round(measuredHeight * expansion))
    }

    companion object {
        private const val DURATION = 300L
    }
}
