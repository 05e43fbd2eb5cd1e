package com.k.telecom.ui.unauthorized.login.bypassword

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.di.annotation.FragmentScope
import com.k.telecom.navigation.AppScreen
import com.k.telecom.network.data.CLIENT_NOT_FOUND
import com.k.telecom.network.data.INVALID_PASSWORD
import com.k.telecom.network.data.ONLY_PHYSICAL
import com.k.telecom.network.repository.AuthRepository
import com.k.telecom.ui.base.BasePresenter
import com.k.telecom.ui.unauthorized.login.afterLoginScreen
import com.k.telecom.utils.extensions.viewStateProgressable
import javax.inject.Inject

@InjectViewState
@FragmentScope
class LoginByPasswordPresenter @Inject constructor(
    private val repository: AuthRepository) : BasePresenter<LoginByPasswordView>() {

    /**
     * True while the password block is shown for a registered phone.
     */
    private var isPasswordShown = false

    /**
     * Back first folds the password block away; only then does it leave the screen.
     */
    fun backPressed() {
        if (isPasswordShown) {
            isPasswordShown = false
            // The typed password is cleared so it is not there when the block opens again.
            viewState.clearPassword()
            viewState.hidePasswordLogin()
        } else {
            router.exit()
        }
    }

    // A registered number has a password to enter; any other number signs in by SMS code.
    fun nextPressed(phone: String) {
        repository.isUserRegister(phone)
            .viewStateProgressable(viewState)
            .handleErrorSingle()
            .subscriber(error = ::loginError) { isRegister ->
                if (isRegister) {
                    isPasswordShown = true
                    viewState.showPasswordLogin()
                } else {
                    // An unregistered number goes straight to the SMS code, with its own progress
                    // and error handling.
                    loginBySmsPressed(phone)
                }
            }
    }

    fun loginPressed(phone: String, password: String) {
        repository.login(phone, password)
            .viewStateProgressable(viewState)
            .handleErrorCompletable()
            .subscriber(error = ::loginError) {
                // A new root, so back does not return to the sign-in screens.
                router.newRootScreen(afterLoginScreen())
            }
    }

    // The server may echo the code it sent; it is then filled in on the SMS screen.
    fun loginBySmsPressed(phone: String) {
        repository.sendOtp(phone)
            .viewStateProgressable(viewState)
            .handleErrorSingle()
            .subscriber(error = ::loginError) {
                // BySmsDebug carries the echoed code; BySms leaves the code to the user.
                router.navigateTo(
                    it.password?.let { sms -> AppScreen.UnAuthorized.Login.BySmsDebug(phone, sms) }
                        ?: AppScreen.UnAuthorized.Login.BySms(phone)
                )
            }
    }

    // Phone and password faults are shown on their fields; anything else goes to the dialogs.
    private fun loginError(t: Throwable) {
        // CLIENT_NOT_FOUND and ONLY_PHYSICAL both mark the phone field with the server's
        // description; true turns the field's error state on.
        when (t) {
            is CLIENT_NOT_FOUND -> viewState.changePhoneErrorStatus(true, t.description)
            is ONLY_PHYSICAL -> viewState.changePhoneErrorStatus(true, t.description)
            is INVALID_PASSWORD -> viewState.changePasswordErrorStatus(true, t.description)
            else -> errorHandler(t)
        }
    }
}
