/*
 * Runs the SMS code step of adding an account: the caller must set phone and any received code
 * before the first attach. The view then gets the formatted number, the prefilled code if one was
 * sent, and a running resend timer. Submitting logs in with the phone and code; resending asks for
 * a new code, prefills it if one is returned, and restarts the timer.
 */
package com.k.telecom.ui.authorized.mywintab.users.confirmadduser

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.di.annotation.FragmentScope
import com.k.telecom.navigation.AppScreen
import com.k.telecom.network.repository.AuthRepository
import com.k.telecom.ui.base.BasePresenter
import com.k.telecom.ui.unauthorized.login.resendSmsTimer
import com.k.telecom.utils.extensions.formatPhoneNumberWithPlus
import com.k.telecom.utils.extensions.viewStateProgressable
import javax.inject.Inject

@InjectViewState
@FragmentScope
class AddUserConfirmPresenter @Inject constructor(
    private val repository: AuthRepository) : BasePresenter<AddUserConfirmView>() {

    private var phone = ""
    private var code = ""

    fun setPhone(phone: String) {
        this.phone = phone
    }

    fun setCode(code: String) {
        this.code = code
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView(phone.formatPhoneNumberWithPlus())
        // An empty code means none came with the OTP reply, so the field is left for the user to
        // fill.
        if (code.isNotEmpty()) viewState.initCode(code)
        startTimer()
    }

    fun backPressed() {
        router.exit()
    }

    // The added account becomes the current one, so the home tabs open anew for it.
    fun nextPressed(code: String) {
        // Uses the code passed in from the view, not the stored field, as the login secret.
        repository.login(phone, code)
            .viewStateProgressable(viewState)
            .handleErrorCompletable()
            .subscriber {
                router.newRootScreen(AppScreen.Authorized.Main())
            }
    }

    fun resendPressed() {
        repository.sendOtp(phone)
            .viewStateProgressable(viewState)
            .handleErrorSingle()
            .subscriber {
                it.password?.let { sms -> viewState.initCode(sms) }
                startTimer()
            }
    }

    private fun startTimer() {
        resendSmsTimer().subscriber("timer", disposables) {
            viewState.updateTimerButtonText(it)
        }
    }
}
