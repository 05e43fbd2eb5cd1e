// Stand-in for the Cicerone navigation library (ru.terrakok.cicerone), written from this app's callers.
package ru.terrakok.cicerone

import ru.terrakok.cicerone.commands.Command

/** Carries out navigation commands on the screen it controls. */
interface Navigator {
    fun applyCommands(commands: Array<out Command>)
}

/** Holds the current navigator; commands sent while none is set wait until one is. */
interface NavigatorHolder {
    fun setNavigator(navigator: Navigator)
    fun removeNavigator()
}

/** Queues commands while no navigator is set and hands them over once one is. */
internal class CommandBuffer : NavigatorHolder {
    private var navigator: Navigator? = null
    private val pending = ArrayList<Array<out Command>>()

    override fun setNavigator(navigator: Navigator) {
        this.navigator = navigator
        while (pending.isNotEmpty() && this.navigator === navigator) {
            navigator.applyCommands(pending.removeAt(0))
        }
    }

    override fun removeNavigator() {
        navigator = null
    }

    fun executeCommands(commands: Array<out Command>) {
        navigator?.applyCommands(commands) ?: pending.add(commands)
    }
}
