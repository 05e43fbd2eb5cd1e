package com.k.telecom.utils.extensions

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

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

fun EditText.value() = text.toString()

/**
 * The listener formats input as it is typed, so text read back holds the mask's literal characters
 * as well as the user's input.
 */
fun EditText.addMask(mask: String) = apply {
    MaskedTextChangedListener.installOn(this, mask)
}

fun TextView.setTextColorRes(@ColorRes color: Int) = setTextColor(context.getColorCompat(color))

fun ImageView.setImage(@DrawableRes id: Int) {
    setImageDrawable(ContextCompat.getDrawable(context, id))
}

fun View.clicker(block: () -> Unit) {
    setOnClickListener { block.invoke() }
}

/**
 * Each side defaults to its current value, so a caller changes only the named sides. Start and end
 * follow layout direction, not left and right.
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
 * While loading, the animated placeholder shows; on failure the no-image drawable replaces it. The
 * returned target can be used to cancel the load.
 */
fun ImageView.loadUrl(url: String): ViewTarget<ImageView, Drawable> = Glide
    .with(context)
    .load(url)
    .error(R.drawable.ic_no_image)
    .placeholder(R.drawable.progress_animation)
    .into(this)

fun EditText.clear() = setText("".toEditable())

/**
 * Throws if the drawable id cannot be resolved, because the divider needs a non-null drawable.
 */
fun RecyclerView.addItemDecoration(@DrawableRes id: Int) =
    addItemDecoration(
        CustomDivider(
            ContextCompat.getDrawable(context, id)!!
        )
    )

/**
 * Passing only top gives the same spacing above and below each item.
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
 * Unlike makeGone, the view keeps its layout space while hidden.
 */
fun View.makeInVisible() {
    visibility = View.INVISIBLE
}
