/*
 * Extension helpers for Android views: reading and masking EditText input, setting colours, images
 * and padding, loading images with Glide, adding RecyclerView decorations, toggling visibility and
 * running animations. The slide helpers all go through View.startAnimation(anim, onStart, onEnd),
 * which loads an XML animation and attaches the callbacks, while fadeIn wraps a property animation
 * in an Rx Completable.
 */
package com.k.telecom.utils.extensions

import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.RotateAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AnimRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import com.k.telecom.R
import com.k.telecom.control.dividers.CustomDivider
import com.k.telecom.control.dividers.VerticalSpaceItemDecoration
import com.redmadrobot.inputmask.MaskedTextChangedListener
import io.reactivex.Completable

fun EditText.value() = text.toString()

/**
 * Installs the mask text watcher on this field and returns the same EditText, so the call can be
 * chained.
 */
fun EditText.addMask(mask: String) = apply {
    MaskedTextChangedListener.installOn(this, mask)
}

fun TextView.setTextColorRes(@ColorRes color: Int) = setTextColor(context.getColorCompat(color))

fun ImageView.setImage(@DrawableRes id: Int) {
    setImageDrawable(ContextCompat.getDrawable(context, id))
}

fun View.clicker(block: () -> Unit) {
    // The clicked View argument is dropped, so block only learns that a click happened.
    setOnClickListener { block.invoke() }
}

/**
 * Each padding defaults to the current relative value, so updatePadding(paddingTop = 8) changes
 * only the top, and start and end follow layout direction.
 */
fun View.updatePadding(
    paddingStart: Int = this.paddingStart,
    paddingTop: Int = this.paddingTop,
    paddingEnd: Int = this.paddingEnd,
    paddingBottom: Int = this.paddingBottom
) {
    setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
}

/**
 * Glide shows progress_animation while loading and ic_no_image if the load fails, and returns the
 * target bound to this view.
 */
fun ImageView.loadUrl(url: String): ViewTarget<ImageView, Drawable> = Glide
    .with(context)
    .load(url)
    .error(R.drawable.ic_no_image)
    .placeholder(R.drawable.progress_animation)
    .into(this)

fun EditText.clear() = setText("".toEditable())

fun RecyclerView.addItemDecoration(@DrawableRes id: Int) =
    addItemDecoration(
        CustomDivider(
            ContextCompat.getDrawable(context, id)!!
        )
    )

/**
 * bottom defaults to top, so addSpaceItemDecoration(16) puts 16 above and below each item.
 */
fun RecyclerView.addSpaceItemDecoration(top: Int, bottom: Int = top) =
    addItemDecoration(VerticalSpaceItemDecoration(top, bottom))

fun View.makeGone() {
    visibility = View.GONE
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

/**
 * Unlike makeGone, INVISIBLE keeps the view's space in the layout.
 */
fun View.makeInVisible() {
    visibility = View.INVISIBLE
}

/**
 * Runs the [anim] resource on the view.
 */
fun View.startAnimation(
    @AnimRes anim: Int,
    onStart: (() -> Unit)? = null,
    onEnd: (() -> Unit)? = null
) = startAnimation(AnimationUtils.loadAnimation(context, anim).apply {
    setAnimationListener(AnimationListener({}, { onStart?.invoke() }, { onEnd?.invoke() }))
})

fun View.slideInLeft(doOnStart: (() -> Unit)? = null) = startAnimation(R.anim.slide_in_left, doOnStart)

fun View.slideInRight(doOnStart: (() -> Unit)? = null) = startAnimation(R.anim.slide_in_right, doOnStart)

fun View.slideOutLeft(doOnEnd: () -> Unit) = startAnimation(R.anim.slide_out_left, onEnd = doOnEnd)

fun View.slideOutRight(doOnEnd: () -> Unit) = startAnimation(R.anim.slide_out_right, onEnd = doOnEnd)

/**
 * Shows the view and fades it from transparent to opaque; completes when the fade ends.
 */
fun View.fadeIn(duration: Long): Completable = Completable.create { emitter ->
    alpha = 0f
    makeVisible()
    // Nothing runs until subscription, and each subscriber resets alpha to 0 and replays the fade.
    animate().alpha(1f).setDuration(duration).withEndAction { emitter.onComplete() }
}

/**
 * Turns the view around its centre from [from] to [to] degrees and keeps the end angle.
 */
fun View.rotate(duration: Long, from: Float, to: Float, endAction: (() -> Unit)? = null) =
    startAnimation(RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        this.duration = duration
        // Without fillAfter the transform is dropped at the end and the view jumps back to the
        // from angle; the view's own rotation property is not changed either way.
        fillAfter = true
        setAnimationListener(AnimationListener({}, {}, { endAction?.invoke() }))
    })
