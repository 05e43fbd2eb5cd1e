/*
 * Cicerone navigator for the authorized root container that tracks which tab screen is current and
 * tells a listener whenever it changes. Forward pushes the outgoing screen onto a history list,
 * Replace clears that list, and Back restores the last pushed screen after the base class has
 * popped its fragment. A Forward or Replace to a screen of the same class as the current one is
 * dropped entirely. setupFragmentTransaction picks slide directions from the current and next
 * fragment types, treating the tabs as ordered My Win, History, Services, Support.
 */
package com.k.telecom.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.k.telecom.R
import com.k.telecom.ui.authorized.historytab.HistoryFragment
import com.k.telecom.ui.authorized.mywintab.MyWinFragment
import com.k.telecom.ui.authorized.mywintab.consumables.ConsumablesFragment
import com.k.telecom.ui.authorized.mywintab.rate.rate.RateFragment
import com.k.telecom.ui.authorized.mywintab.rate.rates.RatesFragment
import com.k.telecom.ui.authorized.servicestab.ServicesFragment
import com.k.telecom.ui.authorized.servicestab.service.ServiceFragment
import com.k.telecom.ui.authorized.supporttab.SupportFragment
import com.k.telecom.ui.authorized.supporttab.callcenter.CallCenterFragment
import com.k.telecom.ui.authorized.supporttab.faq.FaqFragment
import com.k.telecom.ui.authorized.supporttab.offices.OfficesMainFragment
import com.k.telecom.utils.AnimationHelper

import ru.terrakok.cicerone.android.support.SupportAppNavigator
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace

/**
 * Tracks the current tab screen and animates fragment transitions between tabs
 */
class TabMainNavigator(
    activity: FragmentActivity, fragmentManager: FragmentManager,
    var listener: Listener? = null,
    val animator: AnimationHelper? = null
) : SupportAppNavigator(activity, fragmentManager, R.id.authorized_root_container) {

    /**
     * Called with the screen that became current after a Forward or Replace that was not skipped,
     * and after each Back while some tab screen is known.
     */
    interface Listener {
        fun onTabChanged(newScreen: SupportAppScreen)
    }

    /**
     * Null until the first Forward or Replace; a Forward or Replace whose screen is not a
     * SupportAppScreen also resets it to null.
     */
    private var tabScreen: SupportAppScreen? = null

    /**
     * Stack of screens left by Forward, newest last; only doBack pops it and only a Replace
     * empties it.
     */
    private var previousScreens: MutableList<SupportAppScreen> = mutableListOf()

    /**
     * The base class pops the fragment first. If the history is empty, tabScreen stays as it is
     * and the listener is notified again with that same screen.
     */
    private fun doBack(command: Back) {
        super.applyCommand(command)

        if (previousScreens.isNotEmpty()) {
            tabScreen = previousScreens[previousScreens.size - 1]
            previousScreens.removeAt(previousScreens.size - 1)
        }
        tabScreen?.let { listener?.onTabChanged(it) }
    }

    /**
     * Comparing classes rather than instances means that on tab A, a Forward to a new A with
     * different arguments does nothing and adds no history.
     */
    private fun replaceTab(command: Forward) {
        val newScreen: SupportAppScreen? = command.screen as? SupportAppScreen
        if (tabScreen != null && newScreen != null) {
            if (tabScreen!!::class == newScreen::class) {
                return
            }
        }
        super.applyCommand(command)
        if (newScreen != null) {
            listener?.onTabChanged(newScreen)
        }
        // The old screen is pushed only after navigating, so a later Back returns to it; a null
        // old screen is not pushed.
        tabScreen?.let { previousScreens.add(it) }
        tabScreen = newScreen
    }

    /**
     * Same-class skip as Forward, but the history is cleared, so a following Back leaves tabScreen
     * unchanged.
     */
    private fun replaceTab(command: Replace) {
        val newScreen: SupportAppScreen? = command.screen as? SupportAppScreen
        if (tabScreen != null && newScreen != null) {
            if (tabScreen!!::class == newScreen::class) {
                return
            }
        }
        super.applyCommand(command)
        if (newScreen != null) {
            listener?.onTabChanged(newScreen)
        }
        tabScreen = newScreen
        previousScreens.clear()
    }

    /**
     * Commands other than these four are ignored and never reach the base class. BackTo leaves
     * tabScreen and the history untouched.
     */
    override fun applyCommand(command: Command) {
        when (command) {
            is Replace -> replaceTab(command)
            is Forward -> replaceTab(command)
            is Back -> doBack(command)
            is BackTo -> (backTo(command))
        }
    }

    override fun setupFragmentTransaction(
        command: Command, currentFragment: Fragment?,
        nextFragment: Fragment?, fragmentTransaction: FragmentTransaction
    ) {
        // Each rule passes the transaction through the animator; with no animator every rule
        // leaves ft as it is.
        var ft = fragmentTransaction

        if (command is Forward) {
            // Every Forward gets a from-right animation here, and a matching rule below may call
            // the animator a second time on the same transaction.
            ft = animator?.fromRight(ft) ?: ft
        }

        // direction animation
        if (
            (currentFragment is MyWinFragment
                || currentFragment is RateFragment
                || currentFragment is RatesFragment
                || currentFragment is ConsumablesFragment)
        ) {
            // From the My Win group to any later tab, the new screen enters from the right.
            if (
                nextFragment is HistoryFragment
                || nextFragment is ServicesFragment
                || nextFragment is SupportFragment
            ) {
                ft = animator?.fromRight(ft) ?: ft
            }
        }

        // History sits second: My Win is to its left, and Services and Support are to its right.
        if (currentFragment is HistoryFragment) {
            if (nextFragment is MyWinFragment) {
                ft = animator?.fromLeft(ft) ?: ft
            }
            if ((nextFragment is ServicesFragment) || nextFragment is SupportFragment) {
                ft = animator?.fromRight(ft) ?: ft
            }
        }

        // Services and a single service share one rule.
        if (currentFragment is ServicesFragment || currentFragment is ServiceFragment) {
            if (nextFragment is MyWinFragment || nextFragment is HistoryFragment) {
                ft = animator?.fromLeft(ft) ?: ft
            } else {
                // Any other next fragment goes here, including Support, non-tab screens and null.
                ft = animator?.fromRight(ft) ?: ft
            }

        }

        // Support and its subscreens only animate toward earlier tabs; there is no from-right case
        // because Support is the last tab.
        if ((currentFragment is SupportFragment
                    || currentFragment is FaqFragment
                    || currentFragment is OfficesMainFragment
                    || currentFragment is CallCenterFragment)
        ) {
            if ((nextFragment is MyWinFragment
                        || nextFragment is HistoryFragment
                        || nextFragment is ServicesFragment)
            ) {
                ft = animator?.fromLeft(ft) ?: ft
            }
        }
    }
}
