/*
 * Lets the user change a password through a presenter-driven form. The presenter arrives by
 * injection and is also handed to the MVP framework through providePresenter, so both refer to one
 * instance. onViewCreated routes the back icon, the change button and two new-password text
 * streams to the presenter. The presenter answers by calling changeButtonStatus to enable or
 * disable the button. Hardware back reaches the same backPressed as the back icon.
 */
package com.k.telecom.ui.authorized.mywintab.users.password.changepass

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.k.telecom.R
import com.k.telecom.di.FragmentComponent
import com.k.telecom.ui.base.BaseActivity
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.value

import io.reactivex.Observable

import javax.inject.Inject

import android.widget.EditText

class ChangePasswordFragment : BaseFragment(), ChangePasswordView, BaseActivity.BackButtonPressed {

    @Inject
    @InjectPresenter
    lateinit var presenter: ChangePasswordPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    override val layoutId = R.layout.fragment_change_password

    override fun inject(component: FragmentComponent) = component.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.ivBack).clicker(presenter::backPressed)

        requireView().findViewById<MaterialButton>(R.id.btnChangePassword).clicker {
            // Only the old password and the first new-password field are sent. The repeat field
            // feeds only the button-state streams below.
            presenter.changePasswordPressed(requireView().findViewById<TextInputEditText>(R.id.etOldPassword).value(),
                requireView().findViewById<TextInputEditText>(R.id.etNewPassword).value())
        }

        val etPassword = requireView().findViewById<TextInputEditText>(R.id.etNewPassword)
        val etPasswordAgain = requireView().findViewById<TextInputEditText>(R.id.etNewPasswordAgain)
        presenter.combineObservables(arrayOf(createObservableWatcher(etPassword), createObservableWatcher(etPasswordAgain)))
    }

    /**
     * Cold stream: the TextWatcher is attached only when the presenter subscribes. It emits the
     * full text after each edit and never emits an initial value, so nothing arrives until the
     * user types. The isDisposed check stops emissions once the subscriber is gone.
     */
    private fun createObservableWatcher(editText: EditText) =  Observable.create<String> { e ->
        editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!e.isDisposed) {
                    e.onNext(s.toString())
                }
            }
        })
    }

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    override fun changeButtonStatus(enabled: Boolean) {
        requireView().findViewById<MaterialButton>(R.id.btnChangePassword).isEnabled = enabled
    }
}
