/*
 * Runs the SMS code step of login. The fragment reads the phone and an optional code from its
 * arguments and hands them to the injected presenter when the presenter is provided. It then
 * forwards button taps, the keyboard's enter or done action and code edits to that presenter. The
 * presenter calls back through the view methods to prefill the code, show the phone in the
 * subtitle and update the resend label.
 */
package com.k.telecom.ui.unauthorized.login.bysms

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.k.telecom.R
import com.k.telecom.di.FragmentComponent
import com.k.telecom.ui.base.BaseActivity
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.getColorCompat
import com.k.telecom.utils.extensions.localise
import com.k.telecom.utils.extensions.makeMultipleColour
import com.k.telecom.utils.extensions.toEditable
import com.k.telecom.utils.extensions.value
import kotlinx.android.synthetic.main.fragment_login_by_sms.*
import javax.inject.Inject

class LoginBySmsFragment : BaseFragment(), LoginBySmsView, BaseActivity.BackButtonPressed {

    override val layoutId: Int = R.layout.fragment_login_by_sms

    /**
     * Filled by injection in inject, and also assigned through the presenter binder, which stores
     * whatever providePresenter returns.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: LoginBySmsPresenter

    override fun backButtonPressed() = presenter.backPressed()

    override fun initSms(sms: String) {
        etOtp.setText(sms.toEditable())
    }

    override fun initView(phone: String) {
        // Builds on the subtitle's current text: that text stays grey and the phone follows on a
        // new line in black. Because it reads the current text, calling it again appends to what
        // is already there.
        tvSubtitle.text = makeMultipleColour(mapOf(
                Pair(
                        "${tvSubtitle.text} ",
                        requireContext().getColorCompat(R.color.wm_cool_grey_two)
                ),
                Pair(
                        " \n$phone",
                        requireContext().getColorCompat(R.color.wm_black)
                )
        ))
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnNext.clicker { presenter.nextPressed(etOtp.value()) }
        tvResendSms.clicker(presenter::resendPressed)
        ivBack.clicker(presenter::backPressed)
        etOtp.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

                override fun afterTextChanged(p0: Editable?) {
                    // Next becomes available once at least six characters are entered
                    btnNext.isEnabled = p0?.length ?: 0 >= 6
                }

            })
            // Enter or IME done submits only while Next is enabled, which means six or more
            // characters. Returning false lets the default editor action still run.
            setOnEditorActionListener { _, actionId, event ->
                if (((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) && btnNext.isEnabled) {
                    presenter.nextPressed(etOtp.value())
                }
                return@setOnEditorActionListener false
            }
        }
    }

    @ProvidePresenter
    fun providePresenter(): LoginBySmsPresenter {
        // Missing arguments become empty strings, so a fragment made with newInstance(phone)
        // passes an empty code to setSms.
        presenter.setPhone(arguments?.getString(PHONE) ?: "")

        presenter.setSms(arguments?.getString(SMS) ?: "")

        return presenter
    }

    override fun updateTimerButtonText(text: String) {
        tvResendSms.text = text
        // Resend is clickable only when the label equals the localised send-again text. Any other
        // text, such as a countdown, disables it.
        tvResendSms.isEnabled = tvResendSms.text == R.string.send_sms_again.localise()
    }

    companion object {
        const val PHONE = "phone"
        const val SMS = "sms"

        fun newInstance(phone: String) = LoginBySmsFragment().apply {
            arguments = Bundle().apply {
                putString(PHONE, phone)
            }
        }

        /**
         * Also stores a code under SMS so that providePresenter can pass it to setSms.
         */
        fun newInstance(phone: String, sms: String) = LoginBySmsFragment().apply {
            arguments = Bundle().apply {
                putString(PHONE, phone)
                putString(SMS, sms)
            }
        }
    }
}
