package com.k.telecom.ui.authorized.supporttab.callcenter

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.data.Contact
import com.k.telecom.di.annotation.AppTabRouterValue
import com.k.telecom.di.annotation.TabRouter
import com.k.telecom.navigation.AppScreen
import com.k.telecom.network.repository.InfoRepository
import com.k.telecom.ui.base.BasePresenter
import javax.inject.Inject
import ru.terrakok.cicerone.Router

@InjectViewState
class CallCenterPresenter @Inject constructor(
    private val repository: InfoRepository,
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router
) : BasePresenter<CallCenterView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Contacts already loaded in this session are shown without a new request.
        if (dataStash.contacts.isNotEmpty()) viewState.initContacts(dataStash.contacts.toList()) else getContacts()
    }

    fun getContacts() {
        viewState.startLoading()
        repository.getContacts()
            .handleErrorSingle(viewState)
            .subscriber("contacts", disposables) {
                // Loading is closed before the contacts are shown.
                viewState.completeLoading()
                viewState.initContacts(it)
            }
    }

    /**
     * An e-mail contact opens the mail app, any other (phone, mobile) the dialer.
     */
    fun onContactPressed(contact: Contact) {
        // Only the exact type "email" opens mail, and every other type opens the dialer. The title
        // is used as the address or the number.
        router.navigateTo(if (contact.type == "email") AppScreen.Email(contact.title) else AppScreen.Call(contact.title))
    }

    // Inside the support tab
    fun backPressed() {
        tabRouter.exit()
    }

    // Opened from the welcome screen
    fun exit() {
        router.exit()
    }
}
