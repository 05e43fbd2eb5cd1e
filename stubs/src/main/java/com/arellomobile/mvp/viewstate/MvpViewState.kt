// Stand-in for the Moxy MVP library (com.arellomobile.mvp), written from this app's callers.
package com.arellomobile.mvp.viewstate

import com.arellomobile.mvp.MvpView
import java.util.WeakHashMap

/**
 * Base of the generated `<View>$$State` classes: records each call as a command and forwards it
 * to the attached views; a view attached later gets the recorded commands replayed.
 */
abstract class MvpViewState<View : MvpView> {
    protected val viewCommands = ViewCommands<View>()
    protected val mViewCommands get() = viewCommands
    protected val views: MutableSet<View> = LinkedHashSet()
    protected val mViews get() = views

    /** Commands each detached view had already received, so a reattach does not repeat them. */
    private val appliedTo = WeakHashMap<View, Set<ViewCommand<View>>>()
    /**
     * One flag for all views, where Moxy tracks the restoring state per view.
     */
    private var restoring = false

    /** True while commands are replayed to a view, or while no view is there to receive them. */
    protected val isInRestoreState: Boolean get() = restoring || views.isEmpty()

    protected fun hasNotView() = views.isEmpty()

    fun attachView(view: View) {
        if (!views.add(view)) return
        val applied = appliedTo.remove(view) ?: emptySet()
        restoring = true
        try {
            viewCommands.reapply(view, applied)
        } finally {
            restoring = false
        }
    }

    fun detachView(view: View) {
        if (views.remove(view)) appliedTo[view] = viewCommands.currentState.toSet()
    }

    fun destroyView(view: View) {
        views.remove(view)
        appliedTo.remove(view)
    }
}
