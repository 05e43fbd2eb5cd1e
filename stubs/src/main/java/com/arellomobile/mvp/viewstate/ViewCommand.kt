// Stand-in for the Moxy MVP library (com.arellomobile.mvp), written from this app's callers.
package com.arellomobile.mvp.viewstate

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.StateStrategy

/** One recorded view call; [strategyType] decides how long it stays in the state's queue. */
abstract class ViewCommand<View : MvpView>(
    val tag: String,
    val strategyType: Class<out StateStrategy>
) {
    abstract fun apply(view: View)
}
