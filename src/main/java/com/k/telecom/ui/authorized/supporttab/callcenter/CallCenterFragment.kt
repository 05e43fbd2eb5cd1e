/*
 * Shows a list of call-center contacts. Each row shows the contact's title and description, and a
 * tap is passed to presenter.onContactPressed. The presenter drives the screen. startLoading and
 * completeLoading swap between the progress view and the list, initContacts fills the adapter, and
 * onRetry asks for the contacts again. Back navigation and the status bar colour depend on whether
 * the parent fragment is AuthorizedFragment: when nested, back calls presenter.backPressed and the
 * bar is white; otherwise back calls presenter.exit and the bar is pink.
 */
package com.k.telecom.ui.authorized.supporttab.callcenter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.k.telecom.R
import com.k.telecom.control.progress.ProgressView
import com.k.telecom.data.Contact
import com.k.telecom.di.FragmentComponent
import com.k.telecom.ui.authorized.AuthorizedFragment
import com.k.telecom.ui.base.BaseActivity
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.ui.base.TelecomSrvAdapter
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.makeGone
import com.k.telecom.utils.extensions.makeVisible
import com.k.telecom.utils.extensions.setStatusBarColor
import com.k.telecom.utils.extensions.toPx
import com.k.telecom.utils.extensions.updatePadding
import javax.inject.Inject

class CallCenterFragment : BaseFragment(), CallCenterView, BaseActivity.BackButtonPressed {

    @Inject
    @InjectPresenter
    lateinit var presenter: CallCenterPresenter

    override val layoutId: Int
        get() = R.layout.fragment_call_center

    /**
     * The adapter is lazy, so presenter::onContactPressed is resolved on first access in
     * onViewCreated, after injection. An earlier access would hit an uninitialized lateinit.
     */
    private val adapter by lazy {
        TelecomSrvAdapter().apply {
            addViewHolder(
                Contact::class,
                R.layout.call_center_item,
                { contact: Contact, _: Int ->
                    findViewById<TextView>(R.id.tvNumber).text = contact.title
                    findViewById<TextView>(R.id.tvDescription).text = contact.description
                },
                presenter::onContactPressed
            )
        }
    }

    /**
     * Nested under AuthorizedFragment, back returns within that host; otherwise it leaves through
     * presenter.exit().
     */
    override fun backButtonPressed() {
        if (parentFragment is AuthorizedFragment) {
            presenter.backPressed()
        } else {
            presenter.exit()
        }
    }

    /**
     * Hides the progress view and shows the list before deferring to the base class.
     */
    override fun completeLoading() {
        requireView().findViewById<RecyclerView>(R.id.rvContacts).makeVisible()
        requireView().findViewById<ProgressView>(R.id.pvLoad).makeGone()
        super.completeLoading()
    }

    override fun initContacts(contacts: List<Contact>) {
        // Hands the whole list to the adapter in one call.
        adapter.set(contacts)
    }


    override fun inject(component: FragmentComponent) = component.inject(this)

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the colour is set again after returning from another screen.
        activity?.setStatusBarColor(
            if (parentFragment is AuthorizedFragment) R.color.wm_white else R.color.wm_purpley_pink_2
        )
    }

    override fun onRetry() {
        // A retry starts a new contact request through the presenter.
        presenter.getContacts()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<LinearLayout>(R.id.llHeader)
            .updatePadding(paddingStart = 16.toPx(), paddingTop = 0, paddingEnd = 16.toPx())
        // The on-screen back arrow uses the same branching as backButtonPressed.
        requireView().findViewById<ImageView>(R.id.ivBack).clicker {
            if (parentFragment is AuthorizedFragment) {
                presenter.backPressed()
            } else {
                presenter.exit()
            }
        }
        // This first access creates the lazy adapter.
        requireView().findViewById<RecyclerView>(R.id.rvContacts).adapter = adapter
    }

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun startLoading() {
        // The reverse of completeLoading: shows the progress view and hides the list while
        // loading.
        requireView().findViewById<ProgressView>(R.id.pvLoad).makeVisible()
        requireView().findViewById<RecyclerView>(R.id.rvContacts).makeGone()
        super.startLoading()
    }
}
