package com.k.telecom.ui.unauthorized.login

import com.k.telecom.R
import com.k.telecom.navigation.AppScreen
import com.k.telecom.ui.AppUser
import com.k.telecom.utils.extensions.localise
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * intervalRange emits 61 ticks, the first at once, so the texts count from 60 down to 1 and then
 * show the resend label at 0. The PIN screen gets true here and false from the splash.
 */
const val RESEND_SMS_SECONDS = 60L

/**
 * Texts for the resend link: a countdown each second, then the resend label, which is the one
 * text that enables the link.
 */
fun resendSmsTimer(): Observable<String> =
    Observable.intervalRange(0, RESEND_SMS_SECONDS + 1, 0, 1, TimeUnit.SECONDS)
        .map { RESEND_SMS_SECONDS - it }
        .map { if (it > 0) localise(R.string.send_sms_timer).format(it) else localise(R.string.send_sms_again) }
        .observeOn(AndroidSchedulers.mainThread())

/**
 * After a sign-in the PIN is offered until one is set; with a PIN already on, the home tabs open.
 */
fun afterLoginScreen(): AppScreen =
    if (AppUser.secure.isUsePinCode) AppScreen.Authorized.Main()
    else AppScreen.Authorized.AuthorizedTabs.MyWin.User.Settings.PinCode(true)
