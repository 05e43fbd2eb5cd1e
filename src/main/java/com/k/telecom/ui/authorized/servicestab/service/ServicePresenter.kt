/*
 * Runs the detail screen of one service. setService must be called before the view first attaches.
 * The view is then built from that service and, after a confirmed status change, rebuilt from the
 * same object with isConnected flipped locally instead of reloaded. Back uses the main tab router.
 */
package com.k.telecom.ui.authorized.servicestab.service

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.data.Service
import com.k.telecom.di.annotation.AppTabRouterValue
import com.k.telecom.di.annotation.TabRouter
import com.k.telecom.network.data.NOT_ENOUGH_MONEY
import com.k.telecom.network.repository.ServiceRepository
import com.k.telecom.ui.authorized.servicestab.showServiceStatusDialog
import com.k.telecom.ui.base.BasePresenter
import com.k.telecom.utils.extensions.viewStateProgressable
import javax.inject.Inject
import ru.terrakok.cicerone.Router

@InjectViewState
class ServicePresenter @Inject constructor(
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router,
    private val repository: ServiceRepository
) : BasePresenter<ServiceView>() {

    /**
     * lateinit: onFirstViewAttach or changeStatusPressed throws if setService was not called
     * first.
     */
    private lateinit var service: Service

    fun setService(service: Service) {
        this.service = service
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView(service)
    }

    /**
     * Offers the opposite of the current state; on success the screen shows the new state.
     */
    fun changeStatusPressed() {
        // Example: a connected service gives enable = false, so the dialog offers to turn it off.
        val enable = !service.isConnected
        context.showServiceStatusDialog(enable) {
            repository.changeStatus(service.id.toString(), enable)
                .viewStateProgressable(viewState)
                .handleErrorCompletable()
                .subscriber("status", disposables, {
                    // Same error split as the list screen: not enough money opens the low-payment
                    // dialog, anything else goes to errorHandler.
                    if (it is NOT_ENOUGH_MONEY) context.showLowPaymentDialog(it) else errorHandler(it)
                }) {
                    // The Service object itself is mutated, so any other holder of the same
                    // instance sees the new state too.
                    service.isConnected = enable
                    viewState.initView(service)
                }
        }
    }

    fun backPressed() {
        tabRouter.exit()
    }
}
