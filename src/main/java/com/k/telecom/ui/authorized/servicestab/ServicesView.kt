/*
 * Declares the services tab's view contract, adding filter-category setup and display of paid and
 * free service lists.
 */
package com.k.telecom.ui.authorized.servicestab

import com.k.telecom.data.AppInfo
import com.k.telecom.data.Service
import com.k.telecom.ui.base.BaseView

interface ServicesView : BaseView {
    fun initFilters(filters: MutableList<AppInfo.ServiceCategory>)
    fun setData(paidServices: MutableList<Service>, freeServices: MutableList<Service>)
}
