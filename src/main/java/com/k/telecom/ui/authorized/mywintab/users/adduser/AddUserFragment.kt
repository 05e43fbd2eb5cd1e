/*
 * Drives the screen for adding a user by phone number. Input goes to the injected
 * AddUserPresenter, and the presenter calls back through the AddUserView methods to swap panels
 * and show errors. The phone field can be typed or filled from the device contacts, and it enables
 * Next once its text is 13 characters long. When the presenter asks for password login, Next
 * slides out, and only after that animation ends does the password panel slide in and lock the
 * phone field. Hiding the password panel runs the same chain in reverse, and an edit to either
 * field clears that field's error styling.
 */
package com.k.telecom.ui.authorized.mywintab.users.adduser

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.provider.ContactsContract
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.button.MaterialButton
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

import kotlinx.android.synthetic.main.fragment_add_user.*

@Suppress("UNUSED_PARAMETER")
class AddUserFragment : BaseFragment(), AddUserView, BaseActivity.BackButtonPressed {
    // Filled by the DI component in inject and handed to the MVP library through providePresenter,
    // so both refer to the same instance.
    @InjectPresenter
    @Inject
    lateinit var presenter: AddUserPresenter

    override val layoutId: Int = R.layout.fragment_add_user

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back arrow and the activity back button (backButtonPressed) both end in the
        // presenter's backPressed.
        ivBack.clicker(presenter::backPressed)

        with(vPhoneEnter.vPhone()) {
            addTextChangedListener(
                    afterTextChanged = {
                        btnNext.isEnabled = it.toString().length == 13
                    }
            )
            addTextChangedListener(
                    onTextChanged = { text: CharSequence?, start: Int, before: Int, count: Int ->
                        if (before != count) {
                            if (tvPhoneError.isVisible) {
                                changePhoneErrorStatus(false)
                            }
                        }
                    }
            )
            setOnEditorActionListener { _, actionId, event ->
                if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    // Enter or Done acts like tapping Next, but only while Next is enabled, so an
                    // incomplete number is not submitted.
                    if (btnNext.isEnabled) {
                        presenter.nextPressed(vPhoneEnter.vPhone().value())
                    }
                }
                // Returning false leaves the event unconsumed, so the default editor action still
                // runs.
                false
            }
        }

        etPassword.addTextChangedListener(
                onTextChanged = { text: CharSequence?, start: Int, before: Int, count: Int ->
                    if (before != count) {
                        if (tilPassword.isErrorEnabled) {
                            changePasswordErrorStatus(false, null)
                        }
                    }
                }
        )

        btnNext.clicker {
            presenter.nextPressed(vPhoneEnter.vPhoneValue())
        }

        btnLogin.clicker {
            presenter.loginPressed(
                    vPhoneEnter.vPhoneValue(),
                    etPassword.value()
            )
        }

        btnLoginBySms.clicker {
            presenter.loginBySmsPressed(vPhoneEnter.vPhoneValue())
        }

        // The contacts icon opens the phone picker, and the picked number arrives in
        // onActivityResult.
        vPhoneEnter.vContacts().clicker(::getContact)
    }

    // The MVP library obtains its presenter here and gets the instance already injected into the
    // field.
    @ProvidePresenter
    fun providePresenter(): AddUserPresenter = presenter

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    // This only starts the chain, because the password panel appears when the slide-down of Next
    // ends.
    override fun showPasswordLogin() {
        btnNextVisibility(false)
    }

    // Reverse chain: Next reappears once the password panel has slid away.
    override fun hidePasswordLogin() {
        loginByPassword(false)
    }

    override fun clearPassword() {
        etPassword.setText(null)
    }

    override fun changePhoneErrorStatus(status: Boolean, text: String?) {
        with(vPhoneEnter.vInputPhone()) {
            // Zero removes the error icon, so the error shows only through the box colours and
            // tvPhoneError.
            setErrorIconDrawable(0)
            setBoxBackgroundColor(
                    context.getColorCompat(if (status) R.color.wm_very_light_pink_two else R.color.wm_pale_grey)
            )
            setBoxStrokeColor(
                    context.getColorCompat(if (status) R.color.wm_very_light_pink_two else R.color.wm_et_stroke)
            )
        }
        tvPhoneError.isVisible = status
        // The text is set even when hiding, so passing null clears the old message.
        tvPhoneError.text = text
    }

    override fun changePasswordErrorStatus(status: Boolean, errorText: String?) {
        with(tilPassword) {
            setErrorIconDrawable(0)
            // The password watcher reads isErrorEnabled to tell whether an error is currently
            // shown.
            isErrorEnabled = status
            error = errorText
            setBoxBackgroundColor(
                    context.getColorCompat(if (status) R.color.wm_very_light_pink_two else R.color.wm_pale_grey)
            )
            setBoxStrokeColor(
                    context.getColorCompat(if (status) R.color.wm_very_light_pink_two else R.color.wm_et_stroke)
            )
        }
    }

    private fun getContact() {
        val i = Intent(
                Intent.ACTION_PICK,
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        )
        // Request code 1 must match the check in onActivityResult.
        startActivityForResult(i, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled picks are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            var cursor: Cursor? = null
            try {
                val contactData = data?.data
                if (contactData != null) {
                    // The picked URI names a phone row, and its NUMBER column is read from the
                    // first row of the result.
                    cursor = requireActivity().contentResolver?.query(contactData, null, null, null, null)
                    cursor?.moveToFirst()
                    val phoneIndex = cursor?.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    // The number passes through clearPhoneNumber before it replaces the phone
                    // text, which also runs that field's text watchers.
                    if (phoneIndex != null) {
                        val contactPhone = cursor?.getString(phoneIndex)
                        vPhoneEnter.vPhone().setText(
                                contactPhone?.clearPhoneNumber()?.toEditable()
                        )
                    }
                }
            } catch (e: Exception) {
                // Any failure while querying or reading, such as an empty result, is only printed
                // and leaves the phone field as it was.
                e.printStackTrace()
            } finally {
                // The cursor is closed in every case, including when reading throws.
                cursor?.close()
            }
        }
    }

    // The button is looked up by id. slide_up makes it visible as the animation starts, and
    // slide_down hides it when the animation ends and then brings in the password panel.
    private fun btnNextVisibility(isVisible: Boolean) {
        requireView().findViewById<MaterialButton>(R.id.btnNext).apply {
            if (isVisible) {
                startAnimation(
                        R.anim.slide_up,
                        onStart = {
                            makeVisible()
                        })
            } else {
                startAnimation(
                        R.anim.slide_down,
                        onEnd = {
                            makeGone()
                            loginByPassword(true)
                        })
            }
        }
    }

    private fun loginByPassword(isVisible: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.llButtons).apply {
            if (isVisible) {
                // Showing expands the password section, disables the phone field and hides its end
                // icon, so the number cannot change while a password is entered.
                startAnimation(
                        R.anim.slide_up,
                        onStart = {
                            makeVisible()
                            elPassword.setExpanded(true)
                            // set phone disabled
                            vPhoneEnter.vPhone().isEnabled = false
                            vPhoneEnter.vInputPhone().isEndIconVisible = false
                        })
            } else {
                // Hiding collapses the password section and re-enables the phone field at the
                // start, and brings Next back only after the panel is gone.
                startAnimation(
                        R.anim.slide_down,
                        onStart = {
                            elPassword.setExpanded(false)
                            // set phone enabled
                            vPhoneEnter.vPhone().isEnabled = true
                            vPhoneEnter.vInputPhone().isEndIconVisible = true
                        },
                        onEnd = {
                            makeGone()
                            btnNextVisibility(true)
                        })
            }
        }
    }
}
