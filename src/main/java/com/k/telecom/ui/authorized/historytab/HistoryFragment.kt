/*
 * Screen where a signed-in user picks a date range and an email address and requests their
 * history. The fragment forwards user actions to HistoryPresenter and renders what the presenter
 * pushes back: the date range text and the email error state. The presenter is injected through
 * the component and handed to the MVP library by providePresenter, so the library uses that
 * injected instance. Back presses and exit requests both open a confirmation dialog, whose confirm
 * action calls presenter.exit.
 */
package com.k.telecom.ui.authorized.historytab

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.k.telecom.R
import com.k.telecom.di.FragmentComponent
import com.k.telecom.ui.AppUser
import com.k.telecom.ui.base.BaseActivity
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.ui.dialogs.ExitDialog
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.getColorCompat
import com.k.telecom.utils.extensions.localise
import com.k.telecom.utils.extensions.toEditable
import com.k.telecom.utils.extensions.value

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_history.view.*

class HistoryFragment: BaseFragment(), HistoryView, BaseActivity.ExitListener, BaseActivity.BackButtonPressed {

    override val layoutId: Int
        get() = R.layout.fragment_history


    //region ------- Presenter --------

    @InjectPresenter
    @Inject
    lateinit var presenter: HistoryPresenter

    //endregion ----- Presenter -------

    override fun backButtonPressed() = exitPressed()

    // Toggles the email field's error look. With status true it shows the localised error text, a
    // pink background and a pink stroke. With false it clears the message and restores the grey
    // background and default stroke. The error icon is cleared in both cases.
    override fun changeEmailErrorStatus(status: Boolean) {
        with(requireView()) {

            tilEmail.run {
                setErrorIconDrawable(0)
                isErrorEnabled = status
                error = if (status) localise(R.string.error_email) else null
                boxBackgroundColor = if (status) context.getColorCompat(R.color.wm_very_light_pink_two) else context.getColorCompat(R.color.wm_pale_grey)
                boxStrokeColor = context.getColorCompat(if (status) R.color.wm_very_light_pink_two else R.color.wm_et_stroke)
            }

        }
    }

    // presenter.exit is called only from the dialog's exit callback; showing the dialog alone
    // changes nothing.
    override fun exitPressed() {
        ExitDialog().also {

            it.setListener(object : ExitDialog.ExitDialogListener {

                override fun onExitPressed() {
                    presenter.exit()
                }

            })

        }.show(childFragmentManager, "ExitDialog.TAG")
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireView()) {

            etEmail.run {

                // Prefills the field with the current user's email; if there is no current user or
                // no email, the chain yields null.
                setText(AppUser.current()?.userData?.email?.toEditable())

                addTextChangedListener(object : TextWatcher {

                    override fun afterTextChanged(s: Editable?) {
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                        // An edit where before equals count leaves the error in place; replacing
                        // one character with another gives before 1 and count 1. Any edit that
                        // inserts or deletes text clears it.
                        if (before != count) {

                            // Clearing only while the error is shown avoids resetting the box
                            // colours on every keystroke.
                            if (requireView().tilEmail.isErrorEnabled) {
                                changeEmailErrorStatus(false)
                            }

                        }
                    }

                })

            }

            //Посмотреть даты
            clOpenCalendar.clicker(presenter::calendarPressed)

            // Оформить
            btnOrder.clicker {
                // Checking the email and the chosen dates is left to the presenter.
                presenter.orderPressed(etEmail.value())
            }

        }

    }

    // Receives the range already formatted by the presenter as two dd.MM.yyyy dates joined by a
    // dash.
    override fun updateDates(dates: String) {
        requireView().etDates.setText(dates.toEditable())
    }

    // The MVP library takes the presenter from here, so it reuses the instance that inject filled
    // in.
    @ProvidePresenter
    fun providePresenter(): HistoryPresenter = presenter

}
