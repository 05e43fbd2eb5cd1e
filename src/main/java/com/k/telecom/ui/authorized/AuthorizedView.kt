/*
 * Marker view contract for the authorized section; it adds nothing to BaseView.
 */
package com.k.telecom.ui.authorized

import com.k.telecom.ui.base.BaseView

interface AuthorizedView : BaseView {



}
