// Stand-in for the Cicerone navigation library (ru.terrakok.cicerone), written from this app's callers.
package ru.terrakok.cicerone.commands

import ru.terrakok.cicerone.Screen

/** A navigation step that the router sends to the navigator. */
interface Command

/** Opens [screen] on top of the current one. */
class Forward(val screen: Screen) : Command

/** Replaces the current screen with [screen]. */
class Replace(val screen: Screen) : Command

/** Goes back to [screen] in the chain, or to the root when it is null. */
class BackTo(val screen: Screen?) : Command

/** Closes the current screen. */
class Back : Command
