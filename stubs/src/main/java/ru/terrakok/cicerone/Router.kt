// Stand-in for the Cicerone navigation library (ru.terrakok.cicerone), written from this app's callers.
package ru.terrakok.cicerone

import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace

/** Base of routers: sends commands to the navigator through the command buffer. */
abstract class BaseRouter {
    internal val commandBuffer = CommandBuffer()

    protected fun executeCommands(vararg commands: Command) {
        commandBuffer.executeCommands(commands)
    }
}

/** The app's navigation calls, turned into navigator commands. */
open class Router : BaseRouter() {
    /** Opens [screen] on top of the chain. */
    open fun navigateTo(screen: Screen) {
        executeCommands(Forward(screen))
    }

    /** Clears the chain and shows [screen] as its root. */
    open fun newRootScreen(screen: Screen) {
        executeCommands(BackTo(null), Replace(screen))
    }

    /** Closes the current screen (the activity when the chain is empty). */
    open fun exit() {
        executeCommands(Back())
    }
}

/** Pairs a router with the holder that its commands reach the navigator through. */
class Cicerone<T : BaseRouter> private constructor(val router: T) {
    val navigatorHolder: NavigatorHolder
        get() = router.commandBuffer

    companion object {
        @JvmStatic
        fun create(): Cicerone<Router> = Cicerone(Router())
    }
}
