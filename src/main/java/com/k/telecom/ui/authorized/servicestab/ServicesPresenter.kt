/*
 * Backs the services list. It loads services on first attach, keeps the last result in memory, and
 * rebuilds the shown lists locally when the my-only switch or the category filter changes, with no
 * new request. Status changes go through a confirmation dialog shared with the detail screen and
 * then reload the list. A NOT_ENOUGH_MONEY failure opens a low-payment dialog instead of the
 * general error handler. Details open on the main tab router; exit clears dataStash and leaves
 * through the base router.
 */
package com.k.telecom.ui.authorized.servicestab

import android.content.Context
import com.arellomobile.mvp.InjectViewState
import com.k.telecom.R
import com.k.telecom.data.AppInfo
import com.k.telecom.data.Service
import com.k.telecom.di.annotation.AppTabRouterValue
import com.k.telecom.di.annotation.TabRouter
import com.k.telecom.navigation.AppScreen
import com.k.telecom.network.data.NOT_ENOUGH_MONEY
import com.k.telecom.network.repository.ServiceRepository
import com.k.telecom.ui.base.BasePresenter
import com.k.telecom.ui.dialogs.message.WebMessage
import com.k.telecom.ui.dialogs.message.createMessageDialog
import com.k.telecom.utils.extensions.localise
import com.k.telecom.utils.extensions.viewStateProgressable
import javax.inject.Inject
import ru.terrakok.cicerone.Router

/**
 * Asks to confirm turning a service on or off; the change is made only from the orange button.
 */
fun Context.showServiceStatusDialog(enable: Boolean, onConfirm: () -> Unit) {
    // enable picks the message type, title and confirm label; the cancel label is the same either
    // way.
    createMessageDialog {
        dataSource(
            WebMessage.Data(
                if (enable) WebMessage.MessageType.ENABLE_SERVICE_PROPOSITION else WebMessage.MessageType.DISABLE_SERVICE_PROPOSITION,
                localise(if (enable) R.string.enable_service_title else R.string.disable_service_title),
                "",
                localise(if (enable) R.string.enable else R.string.disable),
                localise(R.string.service_dialog_cancel)
            )
        )
        btnOrangeClickListener(onConfirm)
        btnLightOrangeClickListener { }
    }.show()
}

@InjectViewState
class ServicesPresenter @Inject constructor(
    private val repository: ServiceRepository,
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router
) : BasePresenter<ServicesView>() {

    /**
     * Last loaded list. It stays empty until getServices succeeds, so filter changes before then
     * send two empty lists.
     */
    private var services: List<Service> = emptyList()
    private var showMy = false
    private var filters: List<AppInfo.ServiceCategory> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The categories come from dataStash, which exit clears.
        viewState.initFilters(dataStash.servicesCategories)
        getServices()
    }

    fun getServices() {
        // completeLoading is sent only on success; errors go to handleErrorSingle together with
        // viewState.
        viewState.startLoading()
        repository.getServices()
            .handleErrorSingle(viewState)
            .subscriber("services", disposables) {
                // Kept so later filter and switch changes reuse it without reloading.
                services = it
                viewState.completeLoading()
                update()
            }
    }

    fun setShowMy(isMy: Boolean) {
        showMy = isMy
        update()
    }

    fun setFilters(selected: List<AppInfo.ServiceCategory>) {
        filters = selected
        update()
    }

    /**
     * No category or "Все" (id 0) keeps every service; a priced service goes to the paid list.
     */
    private fun update() {
        // Example: filter ids [3,5] keep a service whose categories include 5, while [] or [0]
        // keep all. With showMy true, any service with isConnected false is dropped first.
        val ids = filters.map { it.id }
        val shown = services.filter { service ->
            (!showMy || service.isConnected) &&
                (ids.isEmpty() || ids.contains(0) || service.categories.any { ids.contains(it) })
        }
        // Example: shown prices 100, 0 and 50 split into [100, 50] and [0]; negative prices also
        // land in the second list.
        viewState.setData(shown.filter { it.price > 0 }.toMutableList(), shown.filter { it.price <= 0 }.toMutableList())
    }

    fun servicePressed(service: Service) {
        tabRouter.navigateTo(AppScreen.Authorized.AuthorizedTabs.Services.Details(service))
    }

    fun changeStatusPressed(id: Int, enable: Boolean) {
        context.showServiceStatusDialog(enable) {
            // The id is sent as text, and the request starts only after the user confirms in the
            // dialog.
            repository.changeStatus(id.toString(), enable)
                .viewStateProgressable(viewState)
                .handleErrorCompletable()
                .subscriber("status", disposables, { onStatusError(it) }) { getServices() }
        }
    }

    private fun onStatusError(t: Throwable) {
        // Any other error falls back to the shared errorHandler.
        if (t is NOT_ENOUGH_MONEY) context.showLowPaymentDialog(t) else errorHandler(t)
    }

    fun exit() {
        // dataStash is cleared before the base router exits.
        dataStash.clear()
        router.exit()
    }
}
