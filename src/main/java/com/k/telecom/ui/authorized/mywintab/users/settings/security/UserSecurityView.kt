/*
 * Contract of the security screen. Only the latest initView call, with fingerprint availability,
 * is kept and replayed to a recreated view.
 */
package com.k.telecom.ui.authorized.mywintab.users.settings.security

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.k.telecom.ui.base.BaseView

interface UserSecurityView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initView(fingerAvailable: Boolean)
}
