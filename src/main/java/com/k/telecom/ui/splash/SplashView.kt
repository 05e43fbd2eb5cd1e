/*
 * Splash contract: one command, delivered once, starts the logo animation with the AS mode flag.
 */
package com.k.telecom.ui.splash

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.k.telecom.ui.base.BaseView

interface SplashView : BaseView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startImageAnimation(asMode: Boolean)
}
