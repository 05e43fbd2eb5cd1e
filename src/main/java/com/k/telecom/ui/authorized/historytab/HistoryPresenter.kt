/*
 * Holds the history screen's chosen start and end dates and submits a history order for them.
 * calendarPressed subscribes to the shared RxBus before opening the calendar screen. The first
 * Pair event received then sets both dates and updates the view text. orderPressed returns early
 * when neither date is set and flags an invalid email. Otherwise order sends the request through
 * UserRepository, shows progress on the view, and ends in a success dialog or errorHandler.
 */
package com.k.telecom.ui.authorized.historytab

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.R
import com.k.telecom.di.annotation.FragmentScope
import com.k.telecom.navigation.AppScreen
import com.k.telecom.network.repository.UserRepository
import com.k.telecom.ui.base.BasePresenter
import com.k.telecom.ui.dialogs.message.showSuccessDialog
import com.k.telecom.utils.RxBus
import com.k.telecom.utils.extensions.isValidEmail
import com.k.telecom.utils.extensions.localise
import com.k.telecom.utils.extensions.viewStateProgressable

import io.reactivex.disposables.Disposable

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import javax.inject.Inject

@InjectViewState
@FragmentScope
class HistoryPresenter @Inject constructor(
    private val rxBus: RxBus,
    private val repository: UserRepository) : BasePresenter<HistoryView>() {

    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null

    /**
     * Day.month.year pattern for the text shown to the user; serverFormat below is the
     * year-month-day form sent to the repository.
     */
    private val format: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")

    private val serverFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    /**
     * Current RxBus subscription for the calendar result. It is disposed on the next press, after
     * the first Pair arrives, or in onDestroy.
     */
    private var disposable: Disposable? = null


    fun calendarPressed() {
        // The subscription is made before navigating, so the calendar's result is not missed; each
        // press disposes and replaces the stored disposable.
        disposable?.dispose()
        disposable = rxBus.subscribe { event ->

            if (event is Pair<*, *>) {

                // The pair is read as start date first, end date second.
                startDate = event.first as LocalDate
                endDate = event.second as LocalDate

                viewState.updateDates("${startDate?.format(format)} - ${endDate?.format(format)}")

                // After the first result, later bus events no longer change the dates until the
                // calendar is pressed again.
                disposable?.dispose()

            }

        }


        // The calendar opens on the previous selection only when both dates are set; otherwise it
        // opens in its default form.
        if (startDate != null && endDate != null) {
            router.navigateTo(AppScreen.Calendar.WithDates(startDate!!, endDate!!))
        } else {
            router.navigateTo(AppScreen.Calendar.Default())
        }
    }

    fun exit() {
        // Clears dataStash before router.exit leaves the screen.
        dataStash.clear()
        router.exit()
    }

    fun orderPressed(email: String) {

        // Returns without any message when neither date is set.
        if (startDate == null && endDate == null) return

        if (!email.isValidEmail) {
            viewState.changeEmailErrorStatus(true)
            return
        }

        order(email)

    }

    /**
     * The bus subscription is kept outside disposables, so it is disposed here by hand before the
     * base cleanup.
     */
    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    private fun order(email: String) {

        // A missing date is sent as an empty string.
        disposables.add(

            repository
                .orderHistory(
                    email,
                    startDate?.format(serverFormat) ?: "",
                    endDate?.format(serverFormat) ?: "")
                .viewStateProgressable(viewState)
                .handleErrorCompletable()
                .subscribe(
                    {
                        context.showSuccessDialog(localise(R.string.history_success_dialog_title))
                    },
                    {
                        errorHandler(it)
                    }))

    }


}
