/*
 * Shows the support form where the user enters an email and a problem description, and passes each
 * edit to the presenter. The presenter is injected and then handed back to the MVP library through
 * providePresenter. When the view is created, the text watchers are bound, the back and send
 * clicks are routed to the presenter, and the email is prefilled from the current user. The
 * presenter reports field errors and whether sending is allowed, and this fragment shows them as
 * tinted input boxes and the send button's state.
 */
package com.k.telecom.ui.authorized.supporttab.message

import android.os.Bundle
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.textfield.TextInputLayout
import com.k.telecom.R
import com.k.telecom.di.FragmentComponent
import com.k.telecom.tools.TextWatcherBinder
import com.k.telecom.tools.textWatcherBinder
import com.k.telecom.ui.AppUser
import com.k.telecom.ui.base.BaseActivity
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.getColorCompat
import com.k.telecom.utils.extensions.toEditable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_problem_message.*

class ProblemMessageFragment : BaseFragment(), ProblemMessageView, BaseActivity.BackButtonPressed {
    // The injector fills this field in inject, and the presenters binder takes the same instance
    // back through providePresenter.
    @Inject
    @InjectPresenter
    lateinit var presenter: ProblemMessagePresenter

    override val layoutId: Int = R.layout.fragment_problem_message

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    // The system back button reaches the same presenter method as the ivBack click.
    override fun backButtonPressed() {
        presenter.backPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The watchers are bound here because the synthetic view fields exist only after the
        // layout is inflated.
        problemTextWatcher.bind()
        ivBack.clicker(presenter::backPressed)
        btnSend.clicker(presenter::onSendPressed)

        // With no current user or no email, setText receives null and the field is left empty.
        etEmail.setText(AppUser.current()?.userData?.email?.toEditable())
    }

    @ProvidePresenter
    fun providePresenter(): ProblemMessagePresenter = presenter

    // The lambdas map edits in etEmail to email and in etDescription to message, turning null into
    // an empty string, and name presenter::updateProblem as the receiver of the resulting Problem.
    private val problemTextWatcher: TextWatcherBinder<ProblemMessageFragment, ProblemMessagePresenter.Problem> by textWatcherBinder(
            this,
            { presenter::updateProblem },
            {
                to(etEmail) { s: String? ->
                    email = s ?: ""
                }
                to(etDescription) { s: String? ->
                    message = s ?: ""
                }
            }
    )

    override fun updateEmailError(error: String?) {
        // Both null and an empty string count as no error, so the box returns to its normal
        // colours.
        tilEmail.setError(error) { !(error.isNullOrEmpty()) }
    }

    override fun updateMessageError(error: String?) {
        tilDescription.setError(error) { !(error.isNullOrEmpty()) }
    }

    override fun updateBtnSendStatus(isEnabled: Boolean) {
        btnSend.isEnabled = isEnabled
    }

    // Shows the error text and tints the box depending on whether an error is present.
    private fun TextInputLayout.setError(s: String?, condition: () -> Boolean) {
        // Passing 0 removes the error icon, so only the text and the colours mark an error.
        setErrorIconDrawable(0)
        error = s
        setBoxBackgroundColor(
            if (condition()) {
                this.context.getColorCompat(R.color.wm_very_light_pink_two)
            } else {
                this.context.getColorCompat(R.color.wm_pale_grey)
            }
        )
        // On error the stroke uses the same pink as the background, but otherwise it takes its own
        // colour.
        setBoxStrokeColor(
            if (condition()) {
                this.context.getColorCompat(R.color.wm_very_light_pink_two)
            } else {
                this.context.getColorCompat(R.color.wm_et_stroke)
            }
        )
    }
}
