/*
 * Feedback form logic: updateProblem mirrors the form's text into trimmed fields and enables Send.
 * onSendPressed validates those fields, sends them, and closes the tab screen from the success
 * dialog.
 */
package com.k.telecom.ui.authorized.supporttab.message

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.R
import com.k.telecom.di.annotation.AppTabRouterValue
import com.k.telecom.di.annotation.TabRouter
import com.k.telecom.network.repository.InfoRepository
import com.k.telecom.ui.base.BasePresenter
import com.k.telecom.ui.dialogs.message.showSuccessDialog
import com.k.telecom.utils.extensions.isValidEmail
import com.k.telecom.utils.extensions.localise
import com.k.telecom.utils.extensions.viewStateProgressable
import javax.inject.Inject
import ru.terrakok.cicerone.Router

@InjectViewState
class ProblemMessagePresenter @Inject constructor(
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router,
    private val infoRepository: InfoRepository
) : BasePresenter<ProblemMessageView>() {

    /**
     * Raw form text as typed; the presenter trims it before storing.
     */
    class Problem {
        var email: String = ""
        var message: String = ""
    }

    private var email = ""
    private var message = ""

    /**
     * Editing a field clears its error; Send is enabled once both fields hold text.
     */
    fun updateProblem(problem: Problem) {
        if (problem.email.trim() != email) viewState.updateEmailError(null)
        if (problem.message.trim() != message) viewState.updateMessageError(null)
        email = problem.email.trim()
        message = problem.message.trim()
        viewState.updateBtnSendStatus(email.isNotEmpty() && message.isNotEmpty())
    }

    fun onSendPressed() {
        // Email is checked first, and the method stops at the first error, so only one field shows
        // an error per tap.
        if (!email.isValidEmail) {
            viewState.updateEmailError(localise(R.string.error_email))
            return
        }
        if (message.isEmpty()) {
            viewState.updateMessageError(localise(R.string.error_message))
            return
        }
        // Sends the trimmed values stored by the last updateProblem call.
        infoRepository.sendFeedback(email, message)
            .viewStateProgressable(viewState)
            .handleErrorCompletable()
            .subscriber("feedback", disposables) {
                // Both confirming and dismissing the dialog leave the form through backPressed.
                context.showSuccessDialog(localise(R.string.problem_message_success), onConfirm = ::backPressed, onCancel = ::backPressed)
            }
    }

    fun backPressed() {
        tabRouter.exit()
    }
}
