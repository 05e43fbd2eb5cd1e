/*
 * Runs the SMS sign-in screen: it shows the phone and any code the server echoed, counts down
 * until a resend is allowed, signs in with the entered code and resends on request. phone and sms
 * must be set before the first attach, where they are read.
 */
package com.k.telecom.ui.unauthorized.login.bysms

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.di.annotation.FragmentScope
import com.k.telecom.network.repository.AuthRepository
import com.k.telecom.ui.base.BasePresenter
import com.k.telecom.ui.unauthorized.login.afterLoginScreen
import com.k.telecom.ui.unauthorized.login.resendSmsTimer
import com.k.telecom.utils.extensions.formatPhoneNumberWithPlus
import com.k.telecom.utils.extensions.viewStateProgressable
import javax.inject.Inject

@InjectViewState
@FragmentScope
class LoginBySmsPresenter @Inject constructor(
    private val repository: AuthRepository) : BasePresenter<LoginBySmsView>() {

    /**
     * Formatted for the view on the first attach; login and resend send it unformatted.
     */
    private var phone = ""
    private var sms = ""

    fun setPhone(phone: String) {
        this.phone = phone
    }

    fun setSms(sms: String) {
        this.sms = sms
    }

    // The code was sent just before this screen opened, so the resend countdown starts at once.
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView(phone.formatPhoneNumberWithPlus())
        // An empty sms means no code was echoed, so the field is left for the user.
        if (sms.isNotEmpty()) viewState.initSms(sms)
        startTimer()
    }

    fun backPressed() {
        router.exit()
    }

    // The one-time code is the password of this sign-in.
    fun nextPressed(code: String) {
        repository.login(phone, code)
            .viewStateProgressable(viewState)
            .handleErrorCompletable()
            .subscriber {
                router.newRootScreen(afterLoginScreen())
            }
    }

    fun resendPressed() {
        repository.sendOtp(phone)
            .viewStateProgressable(viewState)
            .handleErrorSingle()
            .subscriber {
                it.password?.let { sms -> viewState.initSms(sms) }
                startTimer()
            }
    }

    private fun startTimer() {
        resendSmsTimer().subscriber("timer", disposables) {
            // The texts count 60, 59 … 1 seconds left, then the resend label at zero.
            viewState.updateTimerButtonText(it)
        }
    }
}
