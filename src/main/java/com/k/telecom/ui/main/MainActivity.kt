/*
 * Hosts screens full-screen, opens on the splash screen and relays 3-D Secure dialog results to
 * rxBus subscribers.
 */
package com.k.telecom.ui.main

import android.os.Bundle

import com.k.telecom.R
import com.k.telecom.navigation.AppScreen
import com.k.telecom.ui.base.BaseActivity
import com.k.telecom.utils.extensions.fullScreenMode

import ru.cloudpayments.sdk.three_ds.ThreeDSDialogListener

class MainActivity : BaseActivity(), ThreeDSDialogListener {

    override val layoutId = R.layout.activity_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fullScreenMode(true)

        router.newRootScreen(AppScreen.Splash())
    }

    /**
     * Success is published as a (md, paRes) Pair and failure as a bare String, so subscribers tell
     * the two apart by event type.
     */
    override fun onAuthorizationCompleted(md: String, paRes: String) {
        rxBus.publish(Pair(md, paRes))
    }

    override fun onAuthorizationFailed(html: String) {
        rxBus.publish(html)
    }
}
