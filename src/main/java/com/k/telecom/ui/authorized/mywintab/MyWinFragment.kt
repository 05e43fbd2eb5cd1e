/*
 * Hosts the balance, rate, consumables, offers, user and special-number widgets of the main screen
 * and wires them to MyWinPresenter in both directions. onViewCreated sets up pull-to-refresh and
 * registers the fragment as listener of the child views. Taps and refresh requests from those
 * views go to presenter methods. The presenter pushes data and loading flags back through the bind
 * and status methods, which look up their view by id on each call. bindRate, bindOffers and
 * animated bindConsumables each clear the refresh spinner, so a pull stops spinning when the first
 * of its three loads answers.
 */
package com.k.telecom.ui.authorized.mywintab

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.button.MaterialButton
import com.k.telecom.R
import com.k.telecom.control.ConsumablesView
import com.k.telecom.control.CustomSwipeToRefresh
import com.k.telecom.control.mywin.BalanceView
import com.k.telecom.control.mywin.BeautifulNumberView
import com.k.telecom.control.mywin.RateView
import com.k.telecom.control.mywin.UserView
import com.k.telecom.control.mywin.offers.OffersView
import com.k.telecom.data.BalanceRest
import com.k.telecom.data.Consumable
import com.k.telecom.data.MetricTag
import com.k.telecom.data.Rate
import com.k.telecom.data.stories.Offer
import com.k.telecom.data.user.User
import com.k.telecom.data.user.UserData
import com.k.telecom.di.FragmentComponent
import com.k.telecom.ui.authorized.mywintab.users.dialog.UsersDialog
import com.k.telecom.ui.base.BaseActivity
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.ui.dialogs.ExitDialog
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.getColorCompat
import com.k.telecom.utils.extensions.sendMetric
import com.k.telecom.utils.extensions.toPx

import javax.inject.Inject

class MyWinFragment : BaseFragment(),
    MyWinView,
    BalanceView.Listener,
    BaseActivity.ExitListener,
    BaseActivity.BackButtonPressed,
    ConsumablesView.Listener,
    RateView.Listener,
    UserView.Listener {

    /**
     * providePresenter returns this injected field to Moxy, so inject must have run before Moxy
     * requests the presenter, or the lateinit access throws.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: MyWinPresenter

    override val layoutId: Int = R.layout.fragment_my_win

    @ProvidePresenter
    fun providePresenter(): MyWinPresenter {
        return presenter
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Without a context the rest of the setup is skipped, leaving no refresh handler and no
        // child-view listeners attached.
        val context = this.context ?: return

        val srlContent = requireView().findViewById<CustomSwipeToRefresh>(R.id.srlContent)
        srlContent.setProgressBackgroundColorSchemeColor(context.getColorCompat(R.color.colorPrimary))
        // The spinner starts 55 dp and rests 70 dp from the top, with each value converted to
        // pixels by toPx.
        srlContent.setProgressViewOffset(false, 55.toPx(), 70.toPx())
        srlContent.setColorSchemeColors(Color.WHITE)

        // A pull reloads consumables, offers and rate as three separate requests. User data is not
        // reloaded here.
        srlContent.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                this@MyWinFragment.presenter.getConsumable()
                this@MyWinFragment.presenter.getOffers()
                this@MyWinFragment.presenter.getCurrentRate()
            }
        })

        requireView().findViewById<BalanceView>(R.id.vBalance).listener = this
        requireView().findViewById<RateView>(R.id.vRate).listener = this
        requireView().findViewById<ConsumablesView>(R.id.vConsumables).listener = this
        requireView().findViewById<UserView>(R.id.vUserView).listener = this

        // This click handler is set alongside the UserView.Listener assigned above. A tap first
        // logs a USERS "list" metric and then opens the users dialog.
        requireView().findViewById<UserView>(R.id.vUserView).clicker {
            sendMetric(MetricTag.USERS, "list")
            showUsersDialog()
        }

        // The method reference binds to the presenter instance present at this moment.
        requireView().findViewById<BeautifulNumberView>(R.id.vBeautifulNumber).clicker(presenter::beautifulNumberPressed)
    }

    override fun initView(asMode: Boolean) {
        // INVISIBLE rather than GONE keeps the button's space in the layout when asMode is true.
        requireView().findViewById<MaterialButton>(R.id.btnReplenish).visibility = if (asMode) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Back presses open the same confirmation dialog as the exit action. presenter.exit runs only
     * if the user confirms.
     */
    override fun backButtonPressed() {
        exitPressed()
    }

    override fun exitPressed() {
        ExitDialog().apply {
            setListener(object : ExitDialog.ExitDialogListener {
                override fun onExitPressed() {
                    this@MyWinFragment.presenter.exit()
                }
            })
        }.show(childFragmentManager, "ExitDialog.TAG")
    }

    override fun bindBalance(consumable: Consumable?) {
        requireView().findViewById<BalanceView>(R.id.vBalance).consumable = consumable
    }

    override fun balanceLoadingStatus(isLoading: Boolean) {
        requireView().findViewById<BalanceView>(R.id.vBalance).let {
            if (isLoading) {
                it.startShimmer()
            } else {
                it.stopShimmer()
            }
        }
    }

    override fun refreshBalancePressed() {
        presenter.getConsumable()
    }

    override fun replenishPressed() {
        presenter.replenishPressed()
    }

    override fun onSettingsPressed() {
        presenter.settingsPressed()
    }

    /**
     * Only an animated bind stops the refresh spinner. A non-animated bind leaves the spinner as
     * it is, and the quotas list may be null.
     */
    override fun bindConsumables(quotas: List<BalanceRest>?, isAnimated: Boolean) {
        if (isAnimated) {
            requireView().findViewById<CustomSwipeToRefresh>(R.id.srlContent).isRefreshing = false
        }

        requireView().findViewById<ConsumablesView>(R.id.vConsumables).dataSource(quotas, isAnimated)
    }

    override fun consumablePressed() {
        presenter.consumablesPressed()
    }

    override fun consumablesLoadingStatus(isLoading: Boolean) {
        requireView().findViewById<ConsumablesView>(R.id.vConsumables).let {
            if (isLoading) {
                it.startShimmer()
            } else {
                it.stopShimmer()
            }
        }
    }

    override fun consumableRefreshPressed() {
        presenter.getConsumable()
    }

    override fun bindRate(rate: Rate?) {
        // A rate result, even a null one, ends the pull-to-refresh spinner.
        requireView().findViewById<CustomSwipeToRefresh>(R.id.srlContent).isRefreshing = false
        requireView().findViewById<RateView>(R.id.vRate).dataSource(rate)
    }

    override fun rateShimmerLoading(isLoading: Boolean) {
        requireView().findViewById<RateView>(R.id.vRate).let {
            if (isLoading) {
                it.startShimmer()
            } else {
                it.stopShimmer()
            }
        }
    }

    override fun rateRefreshPressed() {
        presenter.getCurrentRate()
    }

    override fun ratePressed() {
        presenter.ratePressed()
    }

    /**
     * A new OffersView.Listener is built on each bind, replacing the earlier one. Its refresh
     * action calls getOffers again, which leads back to this method.
     */
    override fun bindOffers(offers: List<Offer>?) {
        requireView().findViewById<CustomSwipeToRefresh>(R.id.srlContent).isRefreshing = false

        requireView().findViewById<OffersView>(R.id.vOffers).let {
            it.offers = offers
            it.listener = object : OffersView.Listener {
                override fun offerPressed(offer: Offer) {
                    presenter.offerPressed(offer)
                }

                override fun onOffersRefreshPressed() {
                    presenter.getOffers()
                }
            }
        }
    }

    override fun offersLoadingStatus(isLoading: Boolean) {
        requireView().findViewById<OffersView>(R.id.vOffers).let {
            if (isLoading) {
                it.startShimmer()
            } else {
                it.stopShimmer()
            }
        }
    }

    /**
     * The dialog's three callbacks go straight to the presenter. The dialog itself only reports
     * taps.
     */
    private fun showUsersDialog() {
        UsersDialog().apply {
            listener = object : UsersDialog.Listener{
                override fun addUserClick() {
                    this@MyWinFragment.presenter.addUserPressed()
                }

                override fun onEditClick(user: User) {
                    this@MyWinFragment.presenter.userEditPressed(user)
                }

                override fun onUserClick(user: User) {
                    this@MyWinFragment.presenter.userPressed(user)
                }
            }

            // The dialog is shown in the manager that holds this fragment, whereas ExitDialog uses
            // childFragmentManager. If that manager is null, no dialog appears.
            this@MyWinFragment.fragmentManager?.let {
                show(it, "UserDialog.TAG")
            }
        }
    }

    override fun bindUser(userData: UserData) {
        requireView().findViewById<UserView>(R.id.vUserView).apply {
            // For example, login 9001234567 is shown as "+7 9001234567 ", including the trailing
            // space.
            phone = "+7 ${userData.login} "
            name = userData.name
        }
    }
}
