/*
 * Applies preset slide or flip animations to a fragment transaction and returns the same
 * transaction so the caller can keep chaining. The four-argument forms also set the pop animations
 * played when the transaction is popped off the back stack. The two-argument forms set only enter
 * and exit, so popping plays no custom animation. A resource id of 0 means no animation for that
 * slot.
 */
package com.k.telecom.utils

import androidx.fragment.app.FragmentTransaction

import com.k.telecom.R

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnimationHelper @Inject constructor() {

    fun fromLeft(fragmentTransaction: FragmentTransaction): FragmentTransaction {
        return fragmentTransaction
                .setCustomAnimations(
                        R.anim.slide_in_left,
                        R.anim.slide_out_right)
    }

    /**
     * The pop animations mirror the push: going back slides the fragment in from the left and out
     * to the right.
     */
    fun fromRight(fragmentTransaction: FragmentTransaction): FragmentTransaction {
        return fragmentTransaction
                .setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                )
    }

    /**
     * The pop pair reverses the push direction, so going back slides in from the bottom and out at
     * the top.
     */
    fun fromTop(fragmentTransaction: FragmentTransaction): FragmentTransaction {
        return fragmentTransaction
                .setCustomAnimations(
                        R.anim.slide_in_top,
                        R.anim.slide_out_bottom,
                        R.anim.slide_in_bottom,
                        R.anim.slide_out_top
                )
    }

    fun fromBottom(fragmentTransaction: FragmentTransaction): FragmentTransaction {
        return fragmentTransaction
                .setCustomAnimations(
                        R.anim.slide_in_bottom,
                        R.anim.slide_out_top,
                        R.anim.slide_in_top,
                        R.anim.slide_out_bottom
                )
    }

    /**
     * Exit is 0, so the outgoing fragment does not animate; only the incoming one slides in.
     */
    fun fromLeftEnter(fragmentTransaction: FragmentTransaction): FragmentTransaction {
        return fragmentTransaction
                .setCustomAnimations(
                        R.anim.slide_in_left,
                        0
                )
    }

    fun fromRightEnter(fragmentTransaction: FragmentTransaction): FragmentTransaction {
        return fragmentTransaction
                .setCustomAnimations(
                        R.anim.slide_in_right,
                        0
                )
    }

    /**
     * Unlike the other methods, this one uses R.animator resources: enter and pop-enter use the
     * flip enter animators, and exit and pop-exit use the flip exit ones.
     */
    fun experiment(fragmentTransaction: FragmentTransaction): FragmentTransaction {
        return fragmentTransaction.setCustomAnimations(
                R.animator.flip_right_enter,
                R.animator.flip_right_exit,
                R.animator.flip_left_enter,
                R.animator.flip_left_exit)
    }
}
