/*
 * View contract for the offices screen, adding nothing beyond BaseView.
 */
package com.k.telecom.ui.authorized.supporttab.offices

import com.k.telecom.ui.base.BaseView

interface OfficesMainView : BaseView
