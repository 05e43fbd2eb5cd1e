/*
 * Screen where the user types a new password twice. Back presses from the hosting activity and
 * from the toolbar icon both go to the presenter. Tapping the change button sends the first
 * field's text to the presenter. Each field's edits become a text stream that is passed to the
 * presenter. The presenter can then enable or disable the button through changeButtonStatus.
 */
package com.k.telecom.ui.authorized.mywintab.users.password.createpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.k.telecom.R
import com.k.telecom.di.FragmentComponent
import com.k.telecom.ui.base.BaseActivity
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.value
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_create_password_authorized.view.*

class CreatePasswordFragment : BaseFragment(), CreatePasswordView, BaseActivity.BackButtonPressed {

    @Inject
    @InjectPresenter
    lateinit var presenter: CreatePasswordPresenter


    override val layoutId = R.layout.fragment_create_password_authorized

    // Fills the lateinit presenter; this must run before providePresenter is called.
    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.ivBack.clicker(presenter::backPressed)
        view.btnChangePassword.clicker {
            // Only the first field's text is sent; the confirmation field reaches the presenter
            // only through its stream.
            presenter.changePasswordPressed(view.etNewPassword.value())
        }
        // Streams are passed in fixed order: new password first, confirmation second.
        presenter.combineObservables(arrayOf(
            createObservableWatcher(view.etNewPassword),
            createObservableWatcher(view.etNewPasswordAgain)
        ))
    }

    override fun changeButtonStatus(enabled: Boolean) {
        // Assumes the fragment's view exists when the presenter calls this.
        view!!.btnChangePassword.isEnabled = enabled
    }

    @ProvidePresenter
    fun providePresenter(): CreatePasswordPresenter {
        // Returns the injected instance instead of building a new one, so the framework and Dagger
        // share one presenter.
        return presenter
    }

    // Emits the field's text after every change
    private fun createObservableWatcher(editText: EditText): Observable<String> {
       // Nothing is emitted until the first edit, and each subscription attaches another listener
       // to the field.
       return Observable.create<String> {
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // The listener is never removed, so this check keeps a disposed subscriber
                    // from receiving more text.
                    if (!it.isDisposed) {
                        it.onNext(editable.toString())
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }
}
