/*
 * Backs the create-password screen. combineObservables watches the entry fields and switches the
 * submit button. changePasswordPressed sends the password through AuthRepository. On success it
 * marks the stored current user as having a password, leaves the screen and shows a success
 * dialog.
 */
package com.k.telecom.ui.authorized.mywintab.users.password.createpassword

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.R
import com.k.telecom.di.annotation.FragmentScope
import com.k.telecom.network.repository.AuthRepository
import com.k.telecom.ui.AppUser
import com.k.telecom.ui.base.BasePresenter
import com.k.telecom.ui.dialogs.message.showSuccessDialog
import com.k.telecom.utils.extensions.localise
import com.k.telecom.utils.extensions.viewStateProgressable
import io.reactivex.Observable
import io.reactivex.functions.Function
import javax.inject.Inject

@InjectViewState
@FragmentScope
class CreatePasswordPresenter @Inject constructor(
    private val repository: AuthRepository) : BasePresenter<CreatePasswordView>() {

    // The button is enabled while the password is filled in and repeated alike.
    fun combineObservables(observables: Array<Observable<String>>) {
        // combineLatest emits only after every field has emitted at least once. Each emission
        // needs all values non-empty and, through distinct, identical. So ["abc","abc"] gives
        // true, while ["abc","abd"] and ["",""] give false.
        Observable.combineLatest(observables, Function<Array<Any>, Boolean> { values ->
            values.all { (it as String).isNotEmpty() } && values.distinct().size == 1
        }).subscriber("fields", disposables) {
            viewState.changeButtonStatus(it)
        }
    }

    // Once set, the account counts as having a password, so the profile offers to change it.
    fun changePasswordPressed(password: String) {
        repository.setPassword(password)
            .viewStateProgressable(viewState)
            .handleErrorCompletable()
            .subscriber {
                // With no current user or no userData, nothing is stored, but the screen still
                // exits and the success dialog still shows.
                AppUser.current()?.userData?.let { AppUser.shared.editUserData(it.copy(isPasswordSet = true)) }
                router.exit()
                context.showSuccessDialog(localise(R.string.password_create_success))
            }
    }

    fun backPressed() {
        router.exit()
    }
}
