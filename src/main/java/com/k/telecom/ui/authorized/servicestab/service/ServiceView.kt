/*
 * Contract of the detail screen. initView is kept as state, so the last service passed is replayed
 * to a recreated view.
 */
package com.k.telecom.ui.authorized.servicestab.service

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.k.telecom.data.Service
import com.k.telecom.ui.base.BaseView

/**
 * Detail screen of one service.
 */
interface ServiceView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initView(service: Service)
}
