// Stand-in for the Cicerone navigation library (ru.terrakok.cicerone), written from this app's callers.
package ru.terrakok.cicerone.android.support

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace

/**
 * Shows screens as fragments in [containerId], each Forward on the fragment back stack under its
 * screen key; screens with an activity intent start that activity; Back on an empty stack finishes
 * the activity.
 */
open class SupportAppNavigator(
    protected val activity: FragmentActivity,
    protected val fragmentManager: FragmentManager,
    protected val containerId: Int
) : Navigator {

    constructor(activity: FragmentActivity, containerId: Int) :
        this(activity, activity.supportFragmentManager, containerId)

    /** Screen keys of the back stack entries this navigator added, oldest first. */
    protected val localStackCopy = ArrayList<String>()

    override fun applyCommands(commands: Array<out Command>) {
        fragmentManager.executePendingTransactions()
        localStackCopy.clear()
        for (i in 0 until fragmentManager.backStackEntryCount) {
            localStackCopy.add(fragmentManager.getBackStackEntryAt(i).name ?: "")
        }
        for (command in commands) {
            applyCommand(command)
        }
    }

    protected open fun applyCommand(command: Command) {
        when (command) {
            is Forward -> forward(command)
            is Replace -> replace(command)
            is BackTo -> backTo(command)
            is Back -> back()
        }
    }

    private fun forward(command: Forward) {
        val screen = command.screen as SupportAppScreen
        val intent = createActivityIntent(screen)
        if (intent != null) {
            // The intent is started without checking that any activity resolves it, so a missing
            // activity throws here; Cicerone checks first and otherwise calls its
            // unexistingActivity hook.
            activity.startActivity(intent)
            return
        }
        commitFragment(command, screen, true)
    }

    private fun replace(command: Replace) {
        val screen = command.screen as SupportAppScreen
        val intent = createActivityIntent(screen)
        if (intent != null) {
            activity.startActivity(intent)
            activity.finish()
            return
        }
        if (localStackCopy.isNotEmpty()) {
            fragmentManager.popBackStack()
            localStackCopy.removeAt(localStackCopy.size - 1)
            commitFragment(command, screen, true)
        } else {
            commitFragment(command, screen, false)
        }
    }

    private fun commitFragment(command: Command, screen: SupportAppScreen, addToBackStack: Boolean) {
        val fragment = createFragment(screen)
            ?: throw IllegalArgumentException("Screen ${screen.screenKey} has neither fragment nor intent")
        val transaction = fragmentManager.beginTransaction()
        setupFragmentTransaction(command, fragmentManager.findFragmentById(containerId), fragment, transaction)
        transaction.replace(containerId, fragment)
        if (addToBackStack) {
            transaction.addToBackStack(screen.screenKey)
            localStackCopy.add(screen.screenKey)
        }
        transaction.commit()
    }

    private fun back() {
        if (localStackCopy.isNotEmpty()) {
            fragmentManager.popBackStack()
            localStackCopy.removeAt(localStackCopy.size - 1)
        } else {
            activity.finish()
        }
    }

    /** Pops back to the entry of the command's screen, or the whole stack if it is null or absent. */
    protected open fun backTo(command: BackTo) {
        val key = command.screen?.screenKey
        val index = if (key == null) -1 else localStackCopy.lastIndexOf(key)
        while (localStackCopy.size > index + 1) {
            fragmentManager.popBackStack()
            localStackCopy.removeAt(localStackCopy.size - 1)
        }
    }

    /** Hook to add animations or shared elements to the transaction that shows [nextFragment]. */
    protected open fun setupFragmentTransaction(
        command: Command,
        currentFragment: Fragment?,
        nextFragment: Fragment?,
        fragmentTransaction: FragmentTransaction
    ) {
    }

    protected open fun createFragment(screen: SupportAppScreen): Fragment? = screen.getFragment()

    protected open fun createActivityIntent(screen: SupportAppScreen): Intent? =
        screen.getActivityIntent(activity)
}
