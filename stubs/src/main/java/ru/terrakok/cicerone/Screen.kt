// Stand-in for the Cicerone navigation library (ru.terrakok.cicerone), written from this app's callers.
package ru.terrakok.cicerone

/** A navigation destination; [screenKey] names it in the back stack. */
abstract class Screen {
    /**
     * This is the binary name (Outer$Inner for nested screens), where Cicerone uses the canonical
     * name.
     */
    open val screenKey: String
        get() = javaClass.name
}
