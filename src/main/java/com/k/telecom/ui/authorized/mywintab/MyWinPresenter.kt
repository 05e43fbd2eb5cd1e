/*
 * Drives the home tab of the signed-in area. On first attach it first paints what the cached
 * AppUser holds. It then starts three independent loads: balance with quotas, offers, and the
 * current rate. Each load has its own loading flags and binds null when it fails. The press
 * handlers turn taps into navigation, some through the inherited router and some through the
 * injected tab router. The set-password proposal is gated by a flag kept in dataStash.
 */
package com.k.telecom.ui.authorized.mywintab

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.R
import com.k.telecom.data.stories.Offer
import com.k.telecom.data.user.User
import com.k.telecom.di.annotation.AppTabRouterValue
import com.k.telecom.di.annotation.TabRouter
import com.k.telecom.navigation.AppScreen
import com.k.telecom.network.repository.UserRepository
import com.k.telecom.ui.AppUser
import com.k.telecom.ui.base.BasePresenter
import com.k.telecom.ui.dialogs.message.WebMessage
import com.k.telecom.ui.dialogs.message.createMessageDialog
import com.k.telecom.utils.extensions.localise

import javax.inject.Inject

import ru.terrakok.cicerone.Router

@InjectViewState
class MyWinPresenter @Inject constructor(
    private val repository: UserRepository,
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router) : BasePresenter<MyWinView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView(dataStash.isASMode)

        // The cached user, balance and rate show at once; the loads below replace them.
        AppUser.current()?.let { user ->
            user.userData?.let { viewState.bindUser(it) }
            user.balance?.let {
                viewState.bindBalance(it)
                // false marks these quotas as the cached copy; the finished load below passes
                // true, with the quotas on success or null on failure.
                viewState.bindConsumables(it.quotas, false)
            }
            user.rate?.let { viewState.bindRate(it) }
        }
        // Runs before the loads because it needs only the cached userData, not fresh data.
        proposeSetPassword()

        // The loads start after the cached binding, so their results always land on top of it.
        getConsumable()
        getOffers()
        getCurrentRate()
    }

    /**
     * Each card loads on its own: a failure leaves that card in its refresh state (null data).
     */
    fun getConsumable() {
        repository.getConsumable()
            .doOnSubscribe {
                // One request feeds both the balance card and the consumables card, so both flags
                // go up and down together.
                viewState.balanceLoadingStatus(true)
                viewState.consumablesLoadingStatus(true)
            }
            .doFinally {
                // doFinally also runs on error and on disposal, so neither card is left spinning.
                viewState.balanceLoadingStatus(false)
                viewState.consumablesLoadingStatus(false)
            }
            .subscriber(by = "consumable", error = {
                viewState.bindBalance(null)
                viewState.bindConsumables(null, true)
            }) {
                // Stores the fresh balance in AppUser.shared; the cached path above and the
                // consumables screen read a balance back from AppUser.current().
                AppUser.shared.editBalanceInfo(it)
                viewState.bindBalance(it)
                viewState.bindConsumables(it.quotas, true)
            }
    }

    fun getOffers() {
        repository.getOffers()
            .doOnSubscribe { viewState.offersLoadingStatus(true) }
            .doFinally { viewState.offersLoadingStatus(false) }
            .subscriber(by = "offers", error = { viewState.bindOffers(null) }) {
                viewState.bindOffers(it)
            }
    }

    fun getCurrentRate() {
        repository.getCurrentRate()
            .doOnSubscribe { viewState.rateShimmerLoading(true) }
            .doFinally { viewState.rateShimmerLoading(false) }
            .subscriber(by = "rate", error = { viewState.bindRate(null) }) {
                viewState.bindRate(it)
            }
    }

    fun exit() {
        dataStash.clear()
        router.exit()
    }

    fun replenishPressed() {
        router.navigateTo(AppScreen.Authorized.AuthorizedTabs.MyWin.Payment())
    }

    fun settingsPressed() {
        router.navigateTo(AppScreen.Authorized.AuthorizedTabs.MyWin.User.Settings.Main())
    }

    fun consumablesPressed() {
        tabRouter.navigateTo(AppScreen.Authorized.AuthorizedTabs.MyWin.RateInfo.Consumables())
    }

    fun ratePressed() {
        // With no cached rate the tap does nothing; nothing is loaded here.
        AppUser.current()?.rate?.let {
            tabRouter.navigateTo(AppScreen.Authorized.AuthorizedTabs.MyWin.RateInfo.RateDetail(it))
        }
    }

    fun offerPressed(offer: Offer) {
        // The story list comes from dataStash.offers, not from the bound list. indexOf gives -1
        // for an offer missing from the stash, and coerceAtLeast turns that into 0. For a stash of
        // A, B, C: pressing B opens at 1, and pressing an absent D opens at 0.
        val offers = dataStash.offers.toList()
        router.navigateTo(AppScreen.Authorized.AuthorizedTabs.MyWin.Story(offers, offers.indexOf(offer).coerceAtLeast(0)))
    }

    fun beautifulNumberPressed() {
        tabRouter.navigateTo(AppScreen.Authorized.AuthorizedTabs.MyWin.BeautifulNumber.Main())
    }

    fun addUserPressed() {
        router.navigateTo(AppScreen.Authorized.AuthorizedTabs.MyWin.User.AddUser())
    }

    fun userEditPressed(user: User) {
        router.navigateTo(AppScreen.Authorized.AuthorizedTabs.MyWin.User.Settings.Profile(user))
    }

    /**
     * Switching the account rebuilds the signed-in screens for the chosen user.
     */
    fun userPressed(user: User) {
        // The user is switched before the new root is built, so the rebuilt screens read the
        // chosen user from AppUser.
        AppUser.shared.changeUser(user)
        router.newRootScreen(AppScreen.Authorized.Main())
    }

    // Signed in by SMS without a password: offered once a session to create one.
    private fun proposeSetPassword() {
        // Without cached userData no proposal is made.
        val userData = AppUser.current()?.userData ?: return
        if (userData.isPasswordSet || dataStash.isShowedSetPasswordDialog) return
        // The flag is set before the dialog shows, so another first attach while it is open does
        // not offer it again.
        dataStash.isShowedSetPasswordDialog = true
        context.createMessageDialog {
            dataSource(WebMessage.Data(WebMessage.MessageType.SET_PASSWORD_PROPOSITION,
                    localise(R.string.set_password_title), "",
                    localise(R.string.set_password_create), localise(R.string.set_password_later)))
            btnOrangeClickListener { router.navigateTo(AppScreen.Authorized.AuthorizedTabs.MyWin.User.CreatePassword()) }
            // The later button adds no action; the flag set above keeps the proposal from coming
            // back.
            btnLightOrangeClickListener { }
        }.show()
    }
}
