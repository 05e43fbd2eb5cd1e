/*
 * Screen contract made of the BaseView calls plus initView, which delivers the loaded Consumable.
 */
package com.k.telecom.ui.authorized.mywintab.consumables

import com.k.telecom.data.Consumable
import com.k.telecom.ui.base.BaseView

interface ConsumablesView : BaseView {

    fun initView(consumable: Consumable)
}
