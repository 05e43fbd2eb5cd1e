/*
 * Call-center screen contract: BaseView plus a callback that receives the contact list.
 */
package com.k.telecom.ui.authorized.supporttab.callcenter

import com.k.telecom.data.Contact
import com.k.telecom.ui.base.BaseView

interface CallCenterView : BaseView {
    fun initContacts(contacts: List<Contact>)
}
