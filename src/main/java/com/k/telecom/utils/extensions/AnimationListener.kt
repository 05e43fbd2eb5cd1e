/*
 * Adapts Android's Animation.AnimationListener to three Kotlin lambdas, forwarding each callback
 * to its matching lambda and ignoring the Animation argument.
 */
package com.k.telecom.utils.extensions

import android.view.animation.Animation

class AnimationListener(
    val onAnimationRepeat: () -> Unit,
    val onAnimationStart: () -> Unit,
    val onAnimationEnd: () -> Unit
) :
    Animation.AnimationListener {

    override fun onAnimationEnd(p0: Animation?) {
        onAnimationEnd()
    }

    override fun onAnimationRepeat(p0: Animation?) {
        onAnimationRepeat()
    }

    override fun onAnimationStart(p0: Animation?) {
        onAnimationStart()
    }

}
