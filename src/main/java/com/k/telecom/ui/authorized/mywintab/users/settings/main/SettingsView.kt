/*
 * Empty view contract for the settings screen; it adds nothing to BaseView.
 */
package com.k.telecom.ui.authorized.mywintab.users.settings.main

import com.k.telecom.ui.base.BaseView

interface SettingsView : BaseView
