/*
 * Runs the confirmation screen for adding a user with a one-time code. newInstance packs the phone
 * and code into arguments, and providePresenter copies them into the injected presenter before
 * Moxy uses it. onViewCreated wires the buttons and the code field to presenter calls. The
 * presenter answers through the view methods below, which prefill the code, colour the subtitle
 * with the phone and update the resend label.
 */
package com.k.telecom.ui.authorized.mywintab.users.confirmadduser

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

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

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_add_user_confirm.*

class AddUserConfirmFragment : BaseFragment(),
    AddUserConfirmView, BaseActivity.BackButtonPressed {
    companion object {
        /**
         * Both values are read back in providePresenter, where a missing key falls back to an
         * empty string.
         */
        fun newInstance(phone: String, code: String) = AddUserConfirmFragment().apply {
            arguments = Bundle().apply {
                putString(PHONE, phone)
                putString(CODE, code)
            }
        }

        const val CODE = "code"
        const val PHONE = "phone"

    }

    override val layoutId: Int
        get() = R.layout.fragment_add_user_confirm

    // providePresenter reads this field, so it only works after inject has run.
    @Inject
    @InjectPresenter
    lateinit var presenter: AddUserConfirmPresenter

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The code text is read at click time, so edits made up to the tap are sent.
        btnNext.clicker { presenter.nextPressed(etOtp.value()) }
        tvResendSms.clicker(presenter::resendPressed)
        ivBack.clicker(presenter::backPressed)

        // The "next" button becomes available once at least six code digits are entered
        etOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                btnNext.isEnabled = (p0?.length ?: 0) >= 6
            }
        })
    }

    @ProvidePresenter
    fun providePresenter(): AddUserConfirmPresenter {
        presenter.setPhone(arguments?.getString(PHONE) ?: "")
        presenter.setCode(arguments?.getString(CODE) ?: "")
        return presenter
    }

    // setText fires the watcher below, so a prefilled six-character code also enables the next
    // button.
    override fun initCode(code: String) {
        etOtp.setText(code.toEditable())
    }

    // mapOf keeps insertion order, so the grey existing subtitle comes first and the black phone
    // follows on its own line.
    override fun initView(phone: String) {
        tvSubtitle.text = makeMultipleColour(
            mapOf(
                (tvSubtitle.text.toString() + " ") to requireContext().getColorCompat(R.color.wm_cool_grey_two),
                (" \n" + phone) to requireContext().getColorCompat(R.color.wm_black)

            )
        )
    }

    // The label is clickable only while its text equals the localised resend string; any other
    // text disables it.
    override fun updateTimerButtonText(text: String) {
        tvResendSms.text = text
        tvResendSms.isEnabled = tvResendSms.text == localise(R.string.send_sms_again)
    }

    // Device back goes to the same presenter call as the on-screen back arrow.
    override fun backButtonPressed() {
        presenter.backPressed()
    }
}
