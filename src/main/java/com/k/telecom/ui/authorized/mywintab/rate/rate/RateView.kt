package com.k.telecom.ui.authorized.mywintab.rate.rate

import com.k.telecom.data.Rate
import com.k.telecom.ui.base.BaseView

/**
 * Extends [BaseView] with the rate screen initialization
 *
 */
interface RateView: BaseView {

    /**
     * Called with the rate the screen should display; the view state replays it to views that
     * attach later.
     */
    fun initView(rate: Rate)
}
