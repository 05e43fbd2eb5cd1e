// Stand-in for the Moxy MVP library (com.arellomobile.mvp), written from this app's callers.
package com.arellomobile.mvp

import com.arellomobile.mvp.viewstate.MvpViewState

/** Supplies the view state of a presenter; found at run time as `<Presenter>$$ViewStateProvider`. */
abstract class ViewStateProvider {
    abstract fun getViewState(): MvpViewState<out MvpView>
}
