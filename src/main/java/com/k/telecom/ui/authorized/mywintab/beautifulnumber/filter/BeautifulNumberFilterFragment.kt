/*
 * Drives a filter screen for beautiful numbers with two exclusive modes: a free-text number field
 * and seven one-digit fields that form a phone pattern. User edits flow through filtersTextWatcher
 * into a BeautifulNumberFilter handed to presenter.filterUpdate. The presenter pushes state back
 * through updateFilters, which runs inside filtersTextWatcher.react. The starting filter travels
 * as a Bundle argument and reaches the presenter in providePresenter, so injection must have
 * filled presenter first. Checking one radio button clears the other mode's fields, and per-digit
 * listeners move focus forward on input and back on deletion.
 */
package com.k.telecom.ui.authorized.mywintab.beautifulnumber.filter

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.k.telecom.R
import com.k.telecom.data.BeautifulNumberFilter
import com.k.telecom.di.FragmentComponent
import com.k.telecom.tools.textWatcherBinder
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.utils.extensions.clear
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.replaceCharByIndex
import com.k.telecom.utils.extensions.toEditable
import kotlinx.android.synthetic.main.fragment_beautiful_number_filter.*
import javax.inject.Inject

class BeautifulNumberFilterFragment : BaseFragment(), BeautifulNumberFilterView {

    override val layoutId = R.layout.fragment_beautiful_number_filter

    @Inject
    @InjectPresenter
    lateinit var presenter: BeautifulNumberFilterPresenter

    companion object {
        /**
         * Bundle key written by newInstance and read back in providePresenter.
         */
        const val FILTERS = "FILTERS"

        fun newInstance(filters: BeautifulNumberFilter): BeautifulNumberFilterFragment {
            val fragment = BeautifulNumberFilterFragment()
            // The filter must be a type bundleOf accepts, such as Parcelable or Serializable, or
            // this call throws.
            fragment.arguments = bundleOf(FILTERS to filters)
            return fragment
        }
    }

    /**
     * Maps each view to one field of the filter. A null from etNumber becomes an empty number.
     * Digit field i overwrites character i of phone; for example, typing 5 into etThree (i = 2)
     * turns "*******" into "**5****".
     */
    private val filtersTextWatcher by textWatcherBinder<BeautifulNumberFilterFragment, BeautifulNumberFilter>(
        ui = { presenter::filterUpdate }
    ) {
        to(etNumber) { number = it ?: "" }
        // The list index doubles as the character index in phone, so phoneNumbers must stay
        // ordered etOne to etSeven.
        phoneNumbers.forEachIndexed { i, v ->
            to(
                view = v,
                // An empty digit field is stored as '*'
                to = { phone = phone.replaceCharByIndex(i, it?.firstOrNull() ?: '*') }
            )
        }
    }

    /**
     * Built on first use, which must come after the layout is inflated so the synthetic view
     * lookups resolve.
     */
    private val phoneNumbers by lazy {
        listOf(
            etOne,
            etTwo,
            etThree,
            etFour,
            etFive,
            etSix,
            etSeven
        )
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivBack.clicker(presenter::backPressed)
        btnApply.clicker(presenter::applyPressed)
        // Selecting number mode shows its input and empties every digit field, so only one mode
        // holds a value.
        rbNumber.setOnCheckedChangeListener { _, isChecked ->
            tilNumber.isVisible = isChecked
            if (isChecked) {
                phoneNumbers.forEach { it.clear() }
            }
        }
        // Selecting phone mode shows the digit row and empties the free-text number.
        rbPhone.setOnCheckedChangeListener { _, isChecked ->
            llPhone.isVisible = isChecked
            if (isChecked) {
                etNumber.clear()
            }
        }
        tvReset.clicker(presenter::resetPressed)
        // Moves focus to the next digit field on input and back to the previous one on deletion
        phoneNumbers.forEachIndexed { i, v ->
            v.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // count is the number of characters just inserted: 1 means a digit was typed, and
                // 0 means a deletion. For example, typing in etThree moves focus to etFour, and
                // deleting there moves it to etTwo. Fields at indexes 1 to 5 step back on any
                // count other than 1. The first field never steps back, and the last only steps
                // back when count is 0.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    when (i) {
                        0 -> {
                            if (count == 1) {
                                etTwo.requestFocus()
                            }
                        }
                        1 -> {
                            if (count == 1) {
                                etThree.requestFocus()
                            } else {
                                etOne.requestFocus()
                            }
                        }
                        2 -> {
                            if (count == 1) {
                                etFour.requestFocus()
                            } else {
                                etTwo.requestFocus()
                            }
                        }
                        3 -> {
                            if (count == 1) {
                                etFive.requestFocus()
                            } else {
                                etThree.requestFocus()
                            }
                        }
                        4 -> {
                            if (count == 1) {
                                etSix.requestFocus()
                            } else {
                                etFour.requestFocus()
                            }
                        }
                        5 -> {
                            if (count == 1) {
                                etSeven.requestFocus()
                            } else {
                                etFive.requestFocus()
                            }
                        }
                        6 -> {
                            if (count == 0) {
                                etSix.requestFocus()
                            }
                        }
                    }
                    // Puts the cursor after the typed digit.
                    if (count == 1) {
                        v.setSelection(v.length())
                    }
                }
            })
        }
    }

    /**
     * Moxy calls this to obtain the presenter, which is seeded with the starting filter. Without
     * arguments from newInstance, the non-null cast throws.
     */
    @ProvidePresenter
    fun providePresenter(): BeautifulNumberFilterPresenter {
        presenter.setOriginFilters(
            arguments?.get(FILTERS) as BeautifulNumberFilter
        )
        return presenter
    }

    /**
     * A non-empty number selects number mode and clears the digits. Any phone other than all stars
     * fills its digits and selects phone mode. If both are set, phone wins because it runs second
     * and clears etNumber. For example, number "" and phone "12*****" fill etOne and etTwo and
     * show the reset link.
     */
    override fun updateFilters(number: String, phone: String) {
        filtersTextWatcher.react {
            if (number.isNotEmpty()) {
                etNumber.setText(number.toEditable())
                rbNumber.isChecked = true
                phoneNumbers.forEach { it.clear() }
            }
            // "*******" means no phone digit is set
            if (phone != "*******") {
                // Star positions are skipped, so those fields keep their current text.
                phone.forEachIndexed { i, c ->
                    if (c.toString() != "*") {
                        phoneNumbers[i].setText(c.toString().toEditable())
                    }
                }
                rbPhone.isChecked = true
                etNumber.clear()
            }
            // The reset link is shown only while some filter is set.
            visibilityReset(number.isNotEmpty() || phone != "*******")
        }
    }

    private fun visibilityReset(isShow: Boolean) {
        tvReset.isVisible = isShow
    }

}
