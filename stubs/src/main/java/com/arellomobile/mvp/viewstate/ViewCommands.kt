// Stand-in for the Moxy MVP library (com.arellomobile.mvp), written from this app's callers.
package com.arellomobile.mvp.viewstate

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.StateStrategy

/** The queue of commands a view state keeps, maintained by each command's strategy. */
class ViewCommands<View : MvpView> {
    private val state = ArrayList<ViewCommand<View>>()

    val currentState: List<ViewCommand<View>> get() = ArrayList(state)

    fun beforeApply(command: ViewCommand<View>) = strategyOf(command).beforeApply(state, command)

    fun afterApply(command: ViewCommand<View>) = strategyOf(command).afterApply(state, command)

    /** Replays the queue to [view], skipping the commands it already received. */
    fun reapply(view: View, alreadyApplied: Set<ViewCommand<View>>) {
        for (command in ArrayList(state)) {
            if (command in alreadyApplied) continue
            command.apply(view)
            afterApply(command)
        }
    }

    private fun strategyOf(command: ViewCommand<View>): StateStrategy =
        strategies.getOrPut(command.strategyType) { command.strategyType.getDeclaredConstructor().newInstance() }

    companion object {
        private val strategies = HashMap<Class<out StateStrategy>, StateStrategy>()
    }
}
