/*
 * Handles the change-password screen: field streams from the view decide whether the submit button
 * is enabled. Submission sends the old and new passwords, then leaves the screen and shows a
 * success message.
 */
package com.k.telecom.ui.authorized.mywintab.users.password.changepass

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.R
import com.k.telecom.di.annotation.FragmentScope
import com.k.telecom.network.repository.UserRepository
import com.k.telecom.ui.base.BasePresenter
import com.k.telecom.ui.dialogs.message.showSuccessDialog
import com.k.telecom.utils.extensions.localise
import com.k.telecom.utils.extensions.viewStateProgressable
import io.reactivex.Observable
import io.reactivex.functions.Function
import javax.inject.Inject

@InjectViewState
@FragmentScope
class ChangePasswordPresenter @Inject constructor(
    private val repository: UserRepository) : BasePresenter<ChangePasswordView>() {

    // The button is enabled while the new password is filled in and repeated alike; the server
    // checks the current one.
    fun combineObservables(observables: Array<Observable<String>>) {
        // combineLatest waits until every field has emitted once, then checks all the latest
        // values: ["abc","abc"] gives true, ["abc","abd"] has two distinct values and gives false,
        // and ["",""] fails the empty check.
        Observable.combineLatest(observables, Function<Array<Any>, Boolean> { values ->
            values.all { (it as String).isNotEmpty() } && values.distinct().size == 1
        }).subscriber("fields", disposables) {
            viewState.changeButtonStatus(it)
        }
    }

    fun changePasswordPressed(old: String, new: String) {
        // Errors go to the shared completable error handling; only success closes the screen.
        repository.changePassword(old, new)
            .viewStateProgressable(viewState)
            .handleErrorCompletable()
            .subscriber {
                router.exit()
                context.showSuccessDialog(localise(R.string.password_change_success))
            }
    }

    fun backPressed() {
        router.exit()
    }
}
