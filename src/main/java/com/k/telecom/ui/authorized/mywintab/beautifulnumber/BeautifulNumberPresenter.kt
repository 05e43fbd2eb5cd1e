/*
 * Lists numbers offered in place of the subscriber's current one, paged and filtered, each with a
 * price. One BeautifulNumberFilter holds the categories chosen here and the number and pattern set
 * on the filter screen. getNumbers reloads page 1 with that filter and resets the paging fields.
 * loadMore moves forward one page at a time. The filter screen sends its result back over RxBus.
 * Choosing a number asks for confirmation, changes the number and, after success, rebuilds the
 * signed-in screens.
 */
package com.k.telecom.ui.authorized.mywintab.beautifulnumber

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.R
import com.k.telecom.data.BeautifulNumber
import com.k.telecom.data.BeautifulNumberCategory
import com.k.telecom.data.BeautifulNumberFilter
import com.k.telecom.di.annotation.AppTabRouterValue
import com.k.telecom.di.annotation.TabRouter
import com.k.telecom.navigation.AppScreen
import com.k.telecom.network.data.NOT_ENOUGH_MONEY
import com.k.telecom.network.repository.UserRepository
import com.k.telecom.tools.LoadMore
import com.k.telecom.ui.base.BasePresenter
import com.k.telecom.ui.dialogs.message.WebMessage
import com.k.telecom.ui.dialogs.message.createMessageDialog
import com.k.telecom.ui.dialogs.message.showSuccessDialog
import com.k.telecom.utils.RxBus
import com.k.telecom.utils.extensions.clearPhoneNumber
import com.k.telecom.utils.extensions.localise
import com.k.telecom.utils.extensions.viewStateProgressable

import io.reactivex.Observable

import javax.inject.Inject

import ru.terrakok.cicerone.Router

@InjectViewState
class BeautifulNumberPresenter @Inject constructor(
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router,
    private val repository: UserRepository,
    private val rxBus: RxBus) : BasePresenter<BeautifulNumberView>() {

    /**
     * Lives as long as the presenter; setFilters replaces its categories and the bus result
     * replaces its number and phone.
     */
    private val filter = BeautifulNumberFilter()

    /**
     * page is the last page loaded, counted from 1, and maxPage is the last page the server
     * reports.
     */
    private var page = 1
    private var maxPage = 1
    /**
     * Stays true while a next page is in flight, so further scroll events do not start a second
     * one.
     */
    private var isLoadingMore = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getNumbers()
    }

    /**
     * The API takes one category, so the first chosen one is sent.
     */
    private fun load(page: Int) =
        repository.getBeautifulNumbers(page, filter.searchValue(), filter.categories.firstOrNull()?.id)

    /**
     * Loads the first page again with the current filter.
     */
    fun getNumbers() {
        // Always page 1; every change of filter comes through here.
        load(1)
            .doOnSubscribe { viewState.startLoading() }
            .handleErrorSingle(viewState)
            .subscriber(by = "numbers") { (categories, numbers, maxPage) ->
                page = 1
                // Taken from each response, so the paging range follows the current filter.
                this.maxPage = maxPage
                // Reset together with page, so paging restarts from the fresh first page.
                isLoadingMore = false
                viewState.completeLoading()
                // The selection is matched by id against the server's categories. A chosen
                // category the server no longer returns drops out of the view's selection but
                // stays in the filter.
                viewState.initCategories(categories, categories.filter { c -> filter.categories.any { it.id == c.id } })
                viewState.updateFilterText(filter.activeCount())
                viewState.visibilityLoadingMore(false)
                viewState.updateView(numbers)
                // The empty state depends only on the first page.
                viewState.visibilityEmptyList(numbers.isEmpty())
            }
    }

    /**
     * Each scroll to the end asks for the next page while there is one and none is loading.
     */
    fun loadMore(observable: Observable<LoadMore>) {
        // Every LoadMore emission is checked. For example, with page 2 and maxPage 2 nothing is
        // requested.
        observable.subscriber(by = "loadMore") {
            if (!isLoadingMore && page < maxPage) loadNextPage()
        }
    }

    private fun loadNextPage() {
        // Set before the request, so scroll events that arrive while it runs are ignored.
        isLoadingMore = true
        viewState.visibilityLoadingMore(true)
        // Both outcomes clear isLoadingMore and hide the footer, but only success advances page.
        // If page 3 fails, page stays 2 and the next scroll asks for 3 again.
        load(page + 1)
            .handleErrorSingle()
            .subscriber(by = "nextPage", error = {
                isLoadingMore = false
                viewState.visibilityLoadingMore(false)
                errorHandler(it)
            }) { (_, numbers, maxPage) ->
                page++
                this.maxPage = maxPage
                isLoadingMore = false
                viewState.visibilityLoadingMore(false)
                // Appends to the list already shown instead of replacing it.
                viewState.showMoreNumbers(numbers)
            }
    }

    fun setFilters(categories: List<BeautifulNumberCategory>) {
        // "Все" (id 0) means no category.
        filter.categories = categories.filter { it.id != 0 }
        // Any category change restarts from the first page.
        getNumbers()
    }

    /**
     * The filter screen sends its number and pattern back over the bus.
     */
    fun filterPressed() {
        // Subscribed before navigating, so the value the filter screen publishes on leaving is
        // caught. Other bus events are ignored. Only number and phone are copied, so the
        // categories chosen here survive. The subscription is disposed on the first filter, so
        // later publishes do not reapply.
        rxBus.publishSubject.subscriber(by = "filter", disposables = disposables) {
            if (it is BeautifulNumberFilter) {
                filter.number = it.number
                filter.phone = it.phone
                disposables.disposeBy("filter")
                getNumbers()
            }
        }
        // A clone is sent, so edits on the filter screen reach this filter only through the bus.
        router.navigateTo(AppScreen.Authorized.AuthorizedTabs.MyWin.BeautifulNumber.Filter(filter.clone()))
    }

    fun numberPressed(number: BeautifulNumber) {
        // The body shows the number and its category price, with the price left empty when the
        // category or price is missing.
        context.createMessageDialog {
            dataSource(
                WebMessage.Data(
                    WebMessage.MessageType.CHANGE_NUMBER_PROPOSITION,
                    localise(R.string.beautiful_number_change_title),
                    "${number.msisdn}\n${number.category?.price ?: ""}",
                    localise(R.string.beautiful_number_change_confirm),
                    localise(R.string.beautiful_number_change_cancel)
                )
            )
            btnOrangeClickListener { changeNumber(number) }
            btnLightOrangeClickListener { }
        }.show()
    }

    private fun changeNumber(number: BeautifulNumber) {
        // On failure, NOT_ENOUGH_MONEY opens the low-balance dialog with that error, and every
        // other error goes to errorHandler.
        repository.changeNumber(number.msisdn.clearPhoneNumber())
            .viewStateProgressable(viewState)
            .handleErrorCompletable()
            .subscriber(error = {
                if (it is NOT_ENOUGH_MONEY) context.showLowPaymentDialog(it) else errorHandler(it)
            }) {
                // Both buttons of the success dialog lead to openHome.
                context.showSuccessDialog(
                    localise(R.string.beautiful_number_change_success),
                    onConfirm = ::openHome,
                    onCancel = ::openHome
                )
                // The list is reloaded behind the dialog.
                getNumbers()
            }
    }

    /**
     * The signed-in screens are built anew, so the account (its number and balance) is read again.
     */
    private fun openHome() {
        router.newRootScreen(AppScreen.Authorized.Main())
    }

    fun backPressed() {
        // Leaves through the tab router, which brought this screen up from the home tab.
        tabRouter.exit()
    }
}
