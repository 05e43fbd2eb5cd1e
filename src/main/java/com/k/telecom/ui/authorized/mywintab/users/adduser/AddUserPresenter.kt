/*
 * Runs the phone step of adding another account: the number is first checked against the accounts
 * already held, then the server says whether it is registered. A registered number opens a
 * password field on the same screen, and login goes through loginPressed. An unregistered number
 * gets an SMS code and moves to the confirmation screen. isPasswordShown is the only screen state
 * and decides what back does, and every request error passes through loginError.
 */
package com.k.telecom.ui.authorized.mywintab.users.adduser

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.R
import com.k.telecom.di.annotation.FragmentScope
import com.k.telecom.navigation.AppScreen
import com.k.telecom.network.data.CLIENT_NOT_FOUND
import com.k.telecom.network.data.INVALID_PASSWORD
import com.k.telecom.network.data.ONLY_PHYSICAL
import com.k.telecom.network.repository.AuthRepository
import com.k.telecom.ui.AppUser
import com.k.telecom.ui.base.BasePresenter
import com.k.telecom.ui.dialogs.message.WebMessage
import com.k.telecom.ui.dialogs.message.createMessageDialog
import com.k.telecom.utils.extensions.clearPhoneNumber
import com.k.telecom.utils.extensions.localise
import com.k.telecom.utils.extensions.viewStateProgressable
import javax.inject.Inject

@InjectViewState
@FragmentScope
class AddUserPresenter @Inject constructor(
    private val repository: AuthRepository) : BasePresenter<AddUserView>() {

    /**
     * True only between a registered-number answer and the next back press; while true, back hides
     * the password field instead of leaving.
     */
    private var isPasswordShown = false

    fun backPressed() {
        if (isPasswordShown) {
            isPasswordShown = false
            // Clears the typed password before hiding the field, so it is not there if the
            // password step is reached again.
            viewState.clearPassword()
            viewState.hidePasswordLogin()
        } else {
            router.exit()
        }
    }

    fun nextPressed(phone: String) {
        if (isStored(phone)) return
        repository.isUserRegister(phone)
            .viewStateProgressable(viewState)
            .handleErrorSingle()
            .subscriber(error = ::loginError) { isRegister ->
                if (isRegister) {
                    isPasswordShown = true
                    viewState.showPasswordLogin()
                } else {
                    // Unregistered numbers skip the password step and go straight to the SMS flow,
                    // which runs its own duplicate check.
                    loginBySmsPressed(phone)
                }
            }
    }

    // The added account becomes the current one, so the home tabs open anew for it.
    fun loginPressed(phone: String, password: String) {
        if (isStored(phone)) return
        repository.login(phone, password)
            .viewStateProgressable(viewState)
            .handleErrorCompletable()
            .subscriber(error = ::loginError) {
                router.newRootScreen(AppScreen.Authorized.Main())
            }
    }

    fun loginBySmsPressed(phone: String) {
        if (isStored(phone)) return
        repository.sendOtp(phone)
            .viewStateProgressable(viewState)
            .handleErrorSingle()
            .subscriber(error = ::loginError) {
                // The password from the OTP reply is passed on as the code; a null becomes an
                // empty string, which the confirmation screen treats as nothing to prefill.
                router.navigateTo(AppScreen.Authorized.AuthorizedTabs.MyWin.User.AddUserConfirm(phone, it.password ?: ""))
            }
    }

    // An account that is already signed in is refused with a dialog.
    private fun isStored(phone: String): Boolean {
        // Both sides go through clearPhoneNumber, so differently formatted numbers for one account
        // match; accounts with no userData or login never match.
        val stored = AppUser.users.any { it.userData?.login?.clearPhoneNumber() == phone.clearPhoneNumber() }
        if (stored) {
            context.createMessageDialog {
                dataSource(
                    WebMessage.Data(
                        WebMessage.MessageType.ALREADY_HAVE_USER,
                        localise(R.string.add_user_already_have_title),
                        localise(R.string.add_user_already_have_description),
                        "",
                        localise(R.string.ok)
                    )
                )
                btnLightOrangeClickListener { }
            }.show()
        }
        return stored
    }

    private fun loginError(t: Throwable) {
        // Phone-level errors mark the phone field, a wrong password marks the password field, and
        // anything else goes to the shared errorHandler.
        when (t) {
            is CLIENT_NOT_FOUND -> viewState.changePhoneErrorStatus(true, t.description)
            is ONLY_PHYSICAL -> viewState.changePhoneErrorStatus(true, t.description)
            is INVALID_PASSWORD -> viewState.changePasswordErrorStatus(true, t.description)
            else -> errorHandler(t)
        }
    }
}
