/*
 * Drives the screen for one tariff: the caller sets rate before the view attaches, the presenter
 * shows it, and user actions move through the tab router or open the tariff's PDF. Changing the
 * tariff goes from a confirm dialog to the repository call. That call ends in a low-balance
 * dialog, the general error handler, or a success dialog that resets the tab to its home screen.
 */
package com.k.telecom.ui.authorized.mywintab.rate.rate

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.R
import com.k.telecom.data.Rate
import com.k.telecom.di.annotation.AppTabRouterValue
import com.k.telecom.di.annotation.TabRouter
import com.k.telecom.navigation.AppScreen
import com.k.telecom.network.data.NOT_ENOUGH_MONEY
import com.k.telecom.network.repository.UserRepository
import com.k.telecom.ui.base.BasePresenter
import com.k.telecom.ui.dialogs.message.WebMessage
import com.k.telecom.ui.dialogs.message.createMessageDialog
import com.k.telecom.ui.dialogs.message.showSuccessDialog
import com.k.telecom.utils.extensions.localise
import com.k.telecom.utils.extensions.openInBrowser
import com.k.telecom.utils.extensions.viewStateProgressable

import javax.inject.Inject

import ru.terrakok.cicerone.Router

@InjectViewState
class RatePresenter @Inject constructor(
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router,
    private val repository: UserRepository) : BasePresenter<RateView>() {

    /**
     * Must be assigned before the first view attach; if it is still null then, initView is never
     * sent and the PDF and change actions do nothing.
     */
    var rate: Rate? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        rate?.let { viewState.initView(it) }
    }

    fun backPressed() {
        tabRouter.exit()
    }

    fun chooseRatePressed() {
        tabRouter.navigateTo(AppScreen.Authorized.AuthorizedTabs.MyWin.RateInfo.AllRates())
    }

    fun pdfDetailsPressed() {
        rate?.pdf?.let { context.openInBrowser(it) }
    }

    /**
     * Asks first; a low balance leads to the top-up dialog, success reopens the home tab with the
     * new tariff.
     */
    fun changeRatePressed() {
        // Reads the field once into a local, so the confirm callback changes exactly this tariff
        // even if the field is reassigned meanwhile.
        val rate = rate ?: return
        context.createMessageDialog {
            dataSource(
                WebMessage.Data(
                    WebMessage.MessageType.CHANGE_RATE_PROPOSITION,
                    localise(R.string.rate_change_title),
                    rate.name,
                    localise(R.string.rate_change_confirm),
                    localise(R.string.rate_change_cancel)
                )
            )
            btnOrangeClickListener { changeRate(rate) }
            // The second button's handler is empty, so it starts no request.
            btnLightOrangeClickListener { }
        }.show()
    }

    private fun changeRate(rate: Rate) {
        // The tariff id is sent in its string form; on success both buttons of the success dialog
        // lead to openHome.
        repository.changeRate(rate.id.toString())
            .viewStateProgressable(viewState)
            .handleErrorCompletable()
            .subscriber(error = {
                if (it is NOT_ENOUGH_MONEY) context.showLowPaymentDialog(it) else errorHandler(it)
            }) {
                context.showSuccessDialog(
                    localise(R.string.rate_change_success),
                    onConfirm = ::openHome,
                    onCancel = ::openHome
                )
            }
    }

    private fun openHome() {
        // newRootScreen clears the tab's back stack, so back can't return to the tariff screens
        // after a change.
        tabRouter.newRootScreen(AppScreen.Authorized.AuthorizedTabs.MyWin.Main())
    }
}
