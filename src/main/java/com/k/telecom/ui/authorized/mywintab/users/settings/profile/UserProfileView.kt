/*
 * Contract the presenter uses to deliver a profile's UserData to its view.
 */
package com.k.telecom.ui.authorized.mywintab.users.settings.profile

import com.k.telecom.data.user.UserData
import com.k.telecom.ui.base.BaseView

interface UserProfileView : BaseView {

    fun initView(userData: UserData)

}
