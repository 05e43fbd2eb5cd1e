/*
 * Gives the MVP library a new HistoryView$$State to use as HistoryPresenter's view state.
 */
package com.k.telecom.ui.authorized.historytab

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `HistoryPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `HistoryView$$State`()
    }
}
