/*
 * Runs a two-step login screen. The user enters a phone number, and Next is enabled only when the
 * field holds 13 characters; the presenter then either reveals the password panel or keeps the
 * phone step. Text listeners clear the phone and password errors as the user edits, and the
 * keyboard actions on both fields call the same presenter methods as the buttons.
 * showPasswordLogin and hidePasswordLogin chain slide animations so that Next and the password
 * panel swap places, each starting the other from its end callback. A contact picker can fill the
 * phone field through onActivityResult.
 */
package com.k.telecom.ui.unauthorized.login.bypassword

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.core.view.isVisible

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.k.telecom.R
import com.k.telecom.control.vContacts
import com.k.telecom.control.vInputPhone
import com.k.telecom.control.vPhone
import com.k.telecom.control.vPhoneValue
import com.k.telecom.di.FragmentComponent
import com.k.telecom.ui.base.BaseActivity
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.utils.extensions.clearPhoneNumber
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.getColorCompat
import com.k.telecom.utils.extensions.makeGone
import com.k.telecom.utils.extensions.makeVisible
import com.k.telecom.utils.extensions.startAnimation
import com.k.telecom.utils.extensions.toEditable
import com.k.telecom.utils.extensions.value

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_login_by_password.view.*

class LoginByPasswordFragment : BaseFragment(), LoginByPasswordView, BaseActivity.BackButtonPressed {

    override val layoutId = R.layout.fragment_login_by_password

    // providePresenter returns whatever Dagger stored here, so inject must fill this lateinit
    // field before Moxy asks for the presenter.
    @InjectPresenter
    @Inject
    lateinit var presenter: LoginByPasswordPresenter

    @ProvidePresenter
    fun providePresenter(): LoginByPasswordPresenter {
        return presenter
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().ivBack.clicker(presenter::backPressed)

        requireView().vPhoneEnter.vPhone().run {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The check counts the raw text of the field, so 12 or 14 characters leave
                    // Next disabled and only exactly 13 enables it.
                    requireView().btnNext.isEnabled = (s.toString().length == 13)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // before != count holds for real edits, such as typing one character (before
                    // 0, count 1), so the first edit after an error hides it; a same-length
                    // replacement leaves the error showing.
                    if (before != count && requireView().tvPhoneError.isVisible)
                        changePhoneErrorStatus(false)
                }
            })

            // Enter or IME Done submits the phone only while Next is enabled, so the keyboard path
            // keeps the 13-character rule. Returning false leaves the action unconsumed, so the
            // default editor handling still runs.
            setOnEditorActionListener { _, actionId, event ->
                if (((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
                    || actionId == EditorInfo.IME_ACTION_DONE)
                    && requireView().btnNext.isEnabled
                ) {
                    presenter.nextPressed(this.value())
                }
                return@setOnEditorActionListener false
            }
        }

        requireView().etPassword.run {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (before != count && requireView().tilPassword.isErrorEnabled)
                        changePasswordErrorStatus(false, null)
                }
            })

            // Unlike the phone field, no enabled check guards this path, so Enter or Done always
            // sends the current phone value and password to loginPressed.
            setOnEditorActionListener { _, actionId, event ->
                if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
                    || actionId == EditorInfo.IME_ACTION_DONE
                ) {
                    presenter.loginPressed(
                        requireView().vPhoneEnter.vPhoneValue(),
                        this.value()
                    )
                }
                return@setOnEditorActionListener false
            }
        }

        // The contacts icon opens the phone picker, and the result comes back in onActivityResult.
        requireView().vPhoneEnter.vContacts().clicker(::getContact)

        requireView().btnNext.clicker { presenter.nextPressed(requireView().vPhoneEnter.vPhoneValue()) }
        requireView().btnLogin.clicker { presenter.loginPressed(requireView().vPhoneEnter.vPhoneValue(), requireView().etPassword.value()) }
        requireView().btnLoginBySms.clicker { presenter.loginBySmsPressed(requireView().vPhoneEnter.vPhoneValue()) }
    }

    // Slides Next down first; its end callback reveals the password panel, so the panel appears
    // only after Next is gone.
    override fun showPasswordLogin() {
        btnNextVisibility(false)
    }

    // Slides the password panel away first; btnNextVisibility(true) runs when that animation ends
    // and brings Next back.
    override fun hidePasswordLogin() {
        loginByPassword(false)
    }

    // True paints the box background and stroke pink and shows tvPhoneError with the text; false
    // restores the neutral colours and hides it. The error icon is removed in both cases. The
    // phone watcher passes only the status, so text takes its default from LoginByPasswordView.
    override fun changePhoneErrorStatus(status: Boolean, text: String?) {
        requireView().vPhoneEnter.vInputPhone().run {
            setErrorIconDrawable(0)

            context.run {
                boxBackgroundColor =
                    getColorCompat(if (status) R.color.wm_very_light_pink_two else R.color.wm_pale_grey)

                setBoxStrokeColor(getColorCompat(if (status) R.color.wm_very_light_pink_two else R.color.wm_et_stroke))
            }
        }

        requireView().tvPhoneError.visibility = if (status) View.VISIBLE else View.GONE
        requireView().tvPhoneError.text = text
    }

    // Uses the same colours as the phone error but shows the layout's own error text; status false
    // with a null text clears it.
    override fun changePasswordErrorStatus(status: Boolean, errorText: String?) {
        requireView().tilPassword.run {
            setErrorIconDrawable(0)
            isErrorEnabled = status
            error = errorText
            context.run {
                boxBackgroundColor =
                    getColorCompat(if (status) R.color.wm_very_light_pink_two else R.color.wm_pale_grey)

                setBoxStrokeColor(getColorCompat(if (status) R.color.wm_very_light_pink_two else R.color.wm_et_stroke))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1 matches getContact, so cancelled picks and other requests are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            var cursor: Cursor? = null
            try {
                val uri = data?.data

                if (uri != null) {
                    cursor = requireActivity().contentResolver.query(uri, null, null, null, null)

                    // Only the first row is read. If the cursor is empty, the read below throws,
                    // the exception is caught, and the field stays unchanged.
                    cursor?.moveToFirst()

                    // getColumnIndex returns -1 for a missing column, and getString(-1) then
                    // throws into the catch. A number that is found goes through clearPhoneNumber
                    // before it fills the field.
                    cursor?.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)?.let {
                        val contactPhone = cursor?.getString(it)
                        requireView().vPhoneEnter.vPhone().text = contactPhone
                            ?.clearPhoneNumber()
                            ?.toEditable()
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                // Closing in finally releases the cursor on every path, including a failed read.
                cursor?.close()
            }
        }
    }

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    override fun clearPassword() {
        requireView().etPassword.text = null
    }

    private fun btnNextVisibility(isVisible: Boolean) {
        if (isVisible) {
            requireView().btnNext.startAnimation(R.anim.slide_up, onStart = {
                requireView().btnNext.makeVisible()
            })
        } else {
            requireView().btnNext.startAnimation(R.anim.slide_down, onEnd = {
                requireView().btnNext.makeGone()
                loginByPassword(true)
            })
        }
    }

    // Showing makes the panel visible at animation start, expands the password area and disables
    // the phone field and its end icon, so the number can't change while a password is typed.
    // Hiding reverses those at start, then removes the panel and brings Next back at the end.
    private fun loginByPassword(isVisible: Boolean) {
        if (isVisible) {
            requireView().llButtons.startAnimation(R.anim.slide_up, onStart = {
                requireView().llButtons.makeVisible()
                requireView().elPassword.isExpanded = true
                requireView().vPhoneEnter.vPhone().isEnabled = false
                requireView().vPhoneEnter.vInputPhone().isEndIconVisible = false
            })
        } else {
            requireView().llButtons.startAnimation(R.anim.slide_down, onStart = {
                requireView().elPassword.isExpanded = false
                requireView().vPhoneEnter.vPhone().isEnabled = true
                requireView().vPhoneEnter.vInputPhone().isEndIconVisible = true
            }, onEnd = {
                requireView().llButtons.makeGone()
                btnNextVisibility(true)
            })
        }
    }

    // Picking from phone-number rows makes the returned URI carry the NUMBER column that
    // onActivityResult reads; request code 1 must match the check there.
    private fun getContact() {
        startActivityForResult(
            Intent(
                Intent.ACTION_PICK,
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI
            ), 1
        )
    }
}
