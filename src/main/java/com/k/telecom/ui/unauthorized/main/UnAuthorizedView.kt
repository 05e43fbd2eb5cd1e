/*
 * Extends BaseView with an animation call that Moxy does not keep for views attached later, and an
 * init call taking a mode flag.
 */
package com.k.telecom.ui.unauthorized.main

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.k.telecom.ui.base.BaseView

interface UnAuthorizedView : BaseView {
    @StateStrategyType(SkipStrategy::class)
    fun startAnimation()
    fun initView(asMode: Boolean)
}
