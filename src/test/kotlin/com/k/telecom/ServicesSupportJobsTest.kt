/*
 * Runs the services, history and support tabs of the app under Robolectric, signing in through the
 * real login screens each time. It then tests the rules behind those screens directly on
 * ServiceRepository, CalendarPresenter and HistoryPresenter, with MobileApi built as a
 * java.lang.reflect.Proxy. The screen tests share helpers: signInTo goes through welcome, password
 * login and PIN skip to a bottom tab; until repeats settle, which advances the main looper 50 ms,
 * until a condition holds; newDialog returns the newest message dialog shown after a given one.
 * Server-side effects (the demo account, export requests, feedback) are read back through
 * app.server, and AppUser is logged out before and after each test.
 */
package com.k.telecom

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import com.k.telecom.control.filter.FilterView
import com.k.telecom.data.AppInfo
import com.k.telecom.data.DataStash
import com.k.telecom.data.Service
import com.k.telecom.network.MobileApi
import com.k.telecom.network.repository.ServiceRepository
import com.k.telecom.network.repository.UserRepository
import com.k.telecom.ui.AppUser
import com.k.telecom.ui.authorized.historytab.HistoryFragment
import com.k.telecom.ui.authorized.historytab.HistoryPresenter
import com.k.telecom.ui.authorized.mywintab.MyWinFragment
import com.k.telecom.ui.authorized.mywintab.payments.PaymentFragment
import com.k.telecom.ui.authorized.servicestab.ServicesFragment
import com.k.telecom.ui.authorized.servicestab.service.ServiceFragment
import com.k.telecom.ui.authorized.supporttab.SupportFragment
import com.k.telecom.ui.authorized.supporttab.callcenter.CallCenterFragment
import com.k.telecom.ui.authorized.supporttab.faq.FaqFragment
import com.k.telecom.ui.authorized.supporttab.message.ProblemMessageFragment
import com.k.telecom.ui.authorized.supporttab.offices.list.OfficesListFragment
import com.k.telecom.ui.authorized.supporttab.offices.map.OfficesMapFragment
import com.k.telecom.ui.base.TelecomSrvAdapter
import com.k.telecom.ui.calendar.CalendarFragment
import com.k.telecom.ui.calendar.CalendarPresenter
import com.k.telecom.ui.calendar.support.DayViewContainer
import com.k.telecom.ui.unauthorized.login.bypassword.LoginByPasswordFragment
import com.k.telecom.ui.unauthorized.login.pincode.PinCodeFragment
import com.k.telecom.ui.unauthorized.main.UnAuthorizedFragment
import com.k.telecom.utils.RxBus
import io.reactivex.Single
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDate
import java.time.YearMonth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.terrakok.cicerone.Router

/**
 * Services, history export and support through the running app against the backend stand-in,
 * then the rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class ServicesSupportJobsTest {

    private val app = AppRobolectric()
    /**
     * A getter, so each read fetches the account again and sees the server's current values; !!
     * fails the test if DEMO has no account.
     */
    private val demo get() = app.server.account(DEMO)!!

    /**
     * Logging out first means the app launches signed out, at the welcome screen that signInTo
     * expects.
     */
    @Before
    fun forgetUsers() = AppUser.shared.logout(true)

    @After
    fun stop() {
        app.stop()
        AppUser.shared.logout(true)
    }

    // --- Jobs ---------------------------------------------------------------------------------

    @Test
    fun filterServicesToggleOneAndShowErrors() {
        // Tab 2 opens the services list; expanded waits for the data and opens both sections.
        val screen = signInTo<ServicesFragment>(2).expanded()
        // Without a filter, the paid list holds ids 1 to 3 and the free list ids 4 to 6.
        assertEquals(listOf(1, 2, 3) to listOf(4, 5, 6), screen.paid() to screen.free())
        val title = screen.row(R.id.rvPaid, "Интернет+ 5 ГБ").findViewById<TextView>(R.id.tvTitle)
        assertTrue("the row's title is shown", title.width > 0 && title.text.toString() == "Интернет+ 5 ГБ")

        // "Интернет" leaves only service 1 among the paid and none among the free, so the free
        // section shows its empty placeholder.
        screen.chip("Интернет")
        assertEquals(listOf(1) to listOf<Int>(), screen.paid() to screen.free())
        assertTrue(screen.find<View>(R.id.flEmptyFree).visibility == View.VISIBLE)
        screen.chip("Звонки и SMS")
        screen.find<SwitchMaterial>(R.id.sShowEnabled).isChecked = true
        // The "Звонки и SMS" chip together with the enabled-only switch leaves service 3 paid and
        // service 4 free.
        assertEquals(listOf(3) to listOf(4), screen.paid() to screen.free())
        screen.find<SwitchMaterial>(R.id.sShowEnabled).isChecked = false
        screen.chip("Все")
        // Switching the filter back off and choosing "Все" restores all six.
        assertEquals(listOf(1, 2, 3) to listOf(4, 5, 6), screen.paid() to screen.free())

        // Turn service 1 on from its row: the stand-in charges it and the reloaded row shows it on.
        click(screen.row(R.id.rvPaid, "Интернет+ 5 ГБ").findViewById(R.id.vStatus))
        // The first dialog after pressing the row's status is the confirmation; its orange button
        // confirms.
        click(newDialog(null).findViewById(R.id.btnOrange))
        // Waits for both the server's status map, where 1 means on, and the reloaded row's switch.
        until("service 1 on") { demo.services[1] == 1 && screen.switchOf("Интернет+ 5 ГБ")?.isChecked == true }
        // After the charge for service 1, the balance must read 600.00.
        assertEquals(BigDecimal("600.00"), demo.balance)

        // Code 15 (this one can't be turned off): the stand-in's text in an OK dialog, nothing changes.
        click(screen.row(R.id.rvFree, "Определитель номера").findViewById(R.id.vStatus))
        val confirm = newDialog(null)
        click(confirm.findViewById(R.id.btnOrange))
        // Passing the confirmation makes newDialog skip it and wait for the error that follows.
        val error = newDialog(confirm)
        assertEquals("Эту услугу нельзя отключить", error.findViewById<TextView>(R.id.tvDescription).text.toString())
        // Service 4 keeps status 1.
        assertEquals(1, demo.services[4])
        click(error.findViewById(R.id.btnLightOrange))

        // Code 12 (not enough money): the low-balance dialog, whose button opens the top-up.
        demo.balance = BigDecimal("10.00")
        click(screen.row(R.id.rvPaid, "Минуты+ 100").findViewById(R.id.vStatus))
        // Each newDialog waits past the one before it, so the chain error, confirmation,
        // low-balance stays in order.
        val ask = newDialog(error)
        click(ask.findViewById(R.id.btnOrange))
        val low = newDialog(ask)
        assertEquals("Недостаточно средств на счёте", low.findViewById<TextView>(R.id.tvDescription).text.toString())
        click(low.findViewById(R.id.btnLightOrange))
        until("the top-up screen") { app.screen() is PaymentFragment }
        // Service 2 missing from the map counts as 0, that is, off.
        assertEquals(0, demo.services[2] ?: 0)
    }

    @Test
    fun serviceDetailsTurnOnAndOff() {
        val list = signInTo<ServicesFragment>(2).expanded()
        click(list.row(R.id.rvPaid, "Интернет+ 5 ГБ"))
        val details = app.waitForScreen<ServiceFragment>()
        assertEquals("Интернет+ 5 ГБ", details.find<TextView>(R.id.tvName).text.toString())
        assertEquals("150", details.find<TextView>(R.id.tvPrice).text.toString())
        assertEquals("Домашний регион", details.find<TextView>(R.id.tvArea).text.toString())
        val button = details.find<TextView>(R.id.btnChangeStatus)
        // While the service is off, the button reads the enable label.
        assertEquals(details.getString(R.string.enable), button.text.toString())

        click(button)
        click(newDialog(null).findViewById(R.id.btnOrange))
        until("service 1 on") { demo.services[1] == 1 && button.text.toString() == details.getString(R.string.disable) }
        // Kept so the second confirmation is not mistaken for the first one.
        val last = ShadowDialog.getLatestDialog()
        click(button)
        click(newDialog(last).findViewById(R.id.btnOrange))
        // Turning it off sets status 0 and brings back the enable label.
        until("service 1 off") { demo.services[1] == 0 && button.text.toString() == details.getString(R.string.enable) }

        click(details.find(R.id.ivBack))
        val back = app.waitForScreen<ServicesFragment>().expanded()
        // Waits for the row to be rebuilt after coming back before its switch is read.
        until("the list row") { back.switchOf("Интернет+ 5 ГБ") != null }
        assertFalse(back.switchOf("Интернет+ 5 ГБ")!!.isChecked)
    }

    @Test
    fun orderHistoryExportForPickedDates() {
        // Tab 1 opens history; the email field is prefilled with the demo account's address.
        val history = signInTo<HistoryFragment>(1)
        val email = history.find<EditText>(R.id.etEmail)
        assertEquals("demo@example.com", email.text.toString())

        click(history.find(R.id.clOpenCalendar))
        val calendar = app.waitForScreen<CalendarFragment>()
        val today = LocalDate.now()
        val first = today.withDayOfMonth(1)
        // The first tap picks day 1 of the current month and the second picks today; tvApply sends
        // the range back.
        click(calendar.day(first))
        click(calendar.day(today))
        click(calendar.find(R.id.tvApply))
        val back = app.waitForScreen<HistoryFragment>()
        // Two-digit day and month, then the four-digit year, with the two ends joined by " - ".
        // For day 5 of month 3, the right half starts "05.03.".
        val shown = "%02d.%02d.%d".let { f -> "${f.format(1, today.monthValue, today.year)} - ${f.format(today.dayOfMonth, today.monthValue, today.year)}" }
        until("the dates") { back.find<EditText>(R.id.etDates).text.toString() == shown }

        back.find<EditText>(R.id.etEmail).setText("demo@example")
        click(back.find(R.id.btnOrder))
        // settle runs the press so the validation error is showing when it is read.
        settle()
        assertEquals(back.getString(R.string.error_email), back.find<TextInputLayout>(R.id.tilEmail).error?.toString())
        // An address without a domain ending gets the error and sends no export request.
        assertTrue(app.server.exportRequests.isEmpty())

        back.find<EditText>(R.id.etEmail).setText("me@example.com")
        click(back.find(R.id.btnOrder))
        until("the request") { app.server.exportRequests.isNotEmpty() }
        val request = app.server.exportRequests.single()
        // The request carries dates in LocalDate.toString form (year-month-day), unlike the dotted
        // form on screen.
        assertEquals(listOf("me@example.com", first.toString(), today.toString()), listOf(request.email, request.startDate, request.finishDate))
        val done = newDialog(null)
        assertEquals(back.getString(R.string.history_success_dialog_title), done.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun sendSupportMessage() {
        // Tab 3 opens support; vMessage opens the message form.
        click(signInTo<SupportFragment>(3).find(R.id.vMessage))
        val screen = app.waitForScreen<ProblemMessageFragment>()
        val send = screen.find<View>(R.id.btnSend)
        assertEquals("demo@example.com", screen.find<EditText>(R.id.etEmail).text.toString())
        assertFalse("an empty message is not sent", send.isEnabled)
        screen.find<EditText>(R.id.etDescription).setText("   ")
        // Send stays disabled for an empty message and for one made only of spaces.
        assertFalse("a blank message is not sent", send.isEnabled)

        screen.find<EditText>(R.id.etDescription).setText("Не работает интернет")
        assertTrue(send.isEnabled)
        click(send)
        until("the message") { app.server.feedback.isNotEmpty() }
        val message = app.server.feedback.single()
        // The stored message carries the demo account's id, the prefilled email and the typed
        // text.
        assertEquals(listOf(demo.id.toString(), "demo@example.com", "Не работает интернет"),
            listOf(message.accountId.toString(), message.email, message.message))
        click(newDialog(null).findViewById(R.id.btnLightOrange))
        app.waitForScreen<SupportFragment>()
        settle()
        // After OK, a single step back lands on support and the activity is not finishing, so OK
        // did not pop the root as well.
        assertTrue("OK goes back once", app.screen() is SupportFragment && !app.activity.isFinishing)
    }

    @Test
    fun officesListAndDetails() {
        click(signInTo<SupportFragment>(3).find(R.id.vOffices))
        val map = app.waitForScreen<OfficesMapFragment>()
        // segmentsGroup sits in the parent fragment; its second segment switches from the map to
        // the list.
        click(map.requireParentFragment().find<ViewGroup>(R.id.segmentsGroup).getChildAt(1))
        val list = app.waitForScreen<OfficesListFragment>()
        until("offices") { list.find<RecyclerView>(R.id.rvOffices).childCount == 3 }
        // Each row's first text is its address, in the same order as app.server.data.offices.
        assertEquals(app.server.data.offices.map { it.address }, list.find<RecyclerView>(R.id.rvOffices).rowTexts().map { it.first() })

        click(list.row(R.id.rvOffices, "ул. Центральная, 1"))
        var sheet: DialogFragment? = null
        // Looks the sheet up by its tag in the list's child fragment manager until its view
        // exists.
        until("the office sheet") { sheet = list.childFragmentManager.findFragmentByTag("OfficesDialog") as DialogFragment?; sheet?.view != null }
        val texts = sheet!!.requireView().texts()
        // The sheet shows the address and both day ranges with their hours.
        assertTrue(texts.toString(), texts.containsAll(listOf("ул. Центральная, 1", "Пн-Пт", "09:00-19:00", "Сб-Вс", "10:00-16:00")))
        val day = sheet!!.find<ViewGroup>(R.id.llDaysContainer).getChildAt(0) as ViewGroup
        // In the first day row, the second child's left edge must lie past the first child's right
        // edge.
        until("a gap between the day and its hours") { day.getChildAt(1).left > day.getChildAt(0).right }
    }

    @Test
    fun faqFilteredByCategory() {
        click(signInTo<SupportFragment>(3).find(R.id.vFaq))
        val faq = app.waitForScreen<FaqFragment>()
        val rv = faq.find<RecyclerView>(R.id.rvFaq)
        until("questions") { rv.childCount == 5 }
        faq.chip("Интернет")
        // The "Интернет" chip alone leaves one question.
        until("one question") { rv.childCount == 1 }
        assertEquals("Как подключить интернет-пакет?", rv.rowTexts().single().first())
        faq.chip("Оплата")
        until("the union") { rv.childCount == 3 }
        // Adding "Оплата" gives three questions, in this order.
        assertEquals(listOf("Как узнать баланс?", "Как подключить интернет-пакет?", "Как пополнить счёт?"), rv.rowTexts().map { it.first() })
        faq.chip("Все")
        until("all") { rv.childCount == 5 }
    }

    @Test
    fun contactsDialAndMail() {
        click(signInTo<SupportFragment>(3).find(R.id.vContacts))
        val contacts = app.waitForScreen<CallCenterFragment>()
        val rv = contacts.find<RecyclerView>(R.id.rvContacts)
        until("contacts") { rv.childCount == 3 }
        // Each row's first text is the phone, short number or address shown.
        assertEquals(listOf("+7 (800) 000-00-00", "0500", "support@example.com"), rv.rowTexts().map { it.first() })

        click(contacts.row(R.id.rvContacts, "0500"))
        settle()
        // nextStartedActivity takes the oldest started intent off the queue, so each check reads
        // the intent from its own click.
        val dial = shadowOf(app.activity).nextStartedActivity
        // A phone row starts ACTION_DIAL with a tel: URI; the mail row below starts ACTION_SENDTO
        // with mailto:.
        assertEquals(Intent.ACTION_DIAL to "tel:0500", dial.action to dial.dataString)
        click(contacts.row(R.id.rvContacts, "support@example.com"))
        settle()
        val mail = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO to "mailto:support@example.com", mail.action to mail.dataString)
    }

    // --- Rules --------------------------------------------------------------------------------

    /** status_id 1, 3, 4 are on; 0, 2 and anything else (blocked) are off; unit_id names the unit. */
    @Test
    fun serviceStatusCodesAndUnits() {
        // Six services, ids 0 to 5, each with status_id equal to its id, so a service's index in
        // the result is also its status. unit_id is 1 for all except id 5, which gets 99.
        val json = JsonParser.parseString("""{"status":{"status_code":0,"description":"ok"},"data":[""" +
            (0..5).joinToString(",") { """{"id":$it,"name":"s$it","price":"$it","unit_id":${if (it == 5) 99 else 1},"categories":[1],"status_id":$it}""" } +
            "]}").asJsonObject
        // The proxy answers getServices only and throws on any other method, so the repository can
        // use nothing else.
        val api = Proxy.newProxyInstance(MobileApi::class.java.classLoader, arrayOf(MobileApi::class.java)) { _, method, _ ->
            if (method.name == "getServices") Single.just(json) else throw UnsupportedOperationException(method.name)
        } as MobileApi
        // The stash knows unit 1 only, so the service with unit 99 gets "".
        val stash = DataStash(units = mutableListOf(AppInfo.Unit(1, "руб.")))
        val observer = ServiceRepository(api, stash).getServices().test()
        // Waits for either a value or an error; single() below fails the test on an error.
        until("services parsed") { observer.valueCount() + observer.errorCount() > 0 }
        val services: List<Service> = observer.values().single()
        // Only statuses 1, 3 and 4 count as connected.
        assertEquals(listOf(false, true, false, true, true, false), services.map { it.isConnected })
        assertEquals(listOf("руб.", "руб.", "руб.", "руб.", "руб.", ""), services.map { it.unit })
        // A service without a description in the JSON gets null.
        assertEquals(null, services[0].description)
    }

    /** Two taps make an ordered range, a third starts anew, a month header or quick period sets both ends. */
    @Test
    fun calendarRanges() {
        val bus = RxBus()
        val sent = mutableListOf<Pair<*, *>>()
        // Only Pair events are collected; anything else published on the bus is ignored.
        bus.subscribe { if (it is Pair<*, *>) sent.add(it) }
        // The presenter gets a plain Router so it has one to call.
        val presenter = CalendarPresenter(bus).apply { router = Router() }
        val today = LocalDate.now()
        val lastMonth = YearMonth.now().minusMonths(1)

        // Apply with no date chosen sends nothing.
        presenter.applyPressed()
        assertTrue("no dates, nothing sent", sent.isEmpty())
        presenter.updateDate(lastMonth.atDay(20))
        // Day 20 and then day 3 are sent as the ordered pair (3, 20).
        presenter.updateDate(lastMonth.atDay(3))
        presenter.applyPressed()
        // A third tap starts a new range holding only day 5, which is sent as (5, 5).
        presenter.updateDate(lastMonth.atDay(5))
        presenter.applyPressed()
        presenter.selectMonth(lastMonth)
        presenter.applyPressed()
        // Choosing the current month runs from its first day to today, not to the month's end.
        presenter.selectMonth(YearMonth.now())
        presenter.applyPressed()
        // With these period categories, the expected range is today minus three months to today.
        presenter.setFilters(listOf(AppInfo.CalendarCategory(1, "w"), AppInfo.CalendarCategory(3, "3m")))
        presenter.applyPressed()
        assertEquals(listOf(
            lastMonth.atDay(3) to lastMonth.atDay(20),
            lastMonth.atDay(5) to lastMonth.atDay(5),
            lastMonth.atDay(1) to lastMonth.atEndOfMonth(),
            today.withDayOfMonth(1) to today,
            today.minusMonths(3) to today
        ), sent)
    }

    /** A calendar visit left without a range leaves no listener behind to take a later one. */
    @Test
    fun historyListensForOneRangeAtATime() {
        val bus = RxBus()
        // Every API call throws, so the test passes only if the presenter needs no network here.
        val api = Proxy.newProxyInstance(MobileApi::class.java.classLoader, arrayOf(MobileApi::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as MobileApi
        val presenter = HistoryPresenter(bus, UserRepository(api, DataStash())).apply { router = Router() }
        presenter.calendarPressed()
        // Opening the calendar twice and then publishing one range must leave no observer on the
        // bus.
        presenter.calendarPressed()
        bus.publish(LocalDate.now() to LocalDate.now())
        assertFalse(bus.publishSubject.hasObservers())
    }

    // --- Helpers ------------------------------------------------------------------------------

    /** Welcome → login by password with the demo account → skip the PIN → the given bottom tab. */
    private inline fun <reified T : Fragment> signInTo(tab: Int): T {
        app.launch()
        // Waits on the welcome screen with 30_000 as the limit, then opens login.
        click(app.waitForScreen<UnAuthorizedFragment>(30_000).find(R.id.btnLogin))
        val login = app.waitForScreen<LoginByPasswordFragment>()
        login.find<EditText>(R.id.etPhone).setText(DEMO)
        click(login.find(R.id.btnNext))
        // llButtons becomes visible once the phone step is done and the password field is shown.
        until("the password field") { login.find<View>(R.id.llButtons).visibility == View.VISIBLE }
        login.find<EditText>(R.id.etPassword).setText(DEMO_PASSWORD)
        click(login.find(R.id.btnLogin))
        // Skips setting a PIN so the app goes straight to the home tab.
        click(app.waitForScreen<PinCodeFragment>().find(R.id.tvSkip))
        val home = app.waitForScreen<MyWinFragment>()
        // tab is set as the bottom navigator's selected item id: these tests use 1 for history, 2
        // for services and 3 for support, and 0 stays on home.
        if (tab != 0) home.requireParentFragment().find<BottomNavigationView>(R.id.bottomNavigator).selectedItemId = tab
        return app.waitForScreen()
    }

    /**
     * Each round runs settle before checking, so pending work and layout are done when the
     * condition is read.
     */
    private fun until(what: String, condition: () -> Boolean) = app.waitFor(what) { settle(); condition() }

    /** Runs what is due and lets the clock move on a little, so layout passes and animations end. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun click(view: View) {
        // performClick returns false when the view has no click listener, so the assertion catches
        // a click that does nothing.
        assertTrue("${view.javaClass.simpleName} ${view.id} has no click listener", view.performClick())
        settle()
    }

    private fun <V : View> Fragment.find(id: Int): V = requireView().findViewById(id)

    /** The message dialog shown after [after] (not the progress HUD, which is a plain dialog too). */
    private fun newDialog(after: Dialog?): Dialog {
        var dialog: Dialog? = null
        until("a dialog") {
            dialog = ShadowDialog.getLatestDialog()
            // Requiring tvTitle tells a message dialog from the progress HUD, and after is
            // excluded, so an older dialog still showing is skipped.
            dialog != null && dialog !== after && dialog!!.isShowing && dialog!!.findViewById<View>(R.id.tvTitle) != null
        }
        return dialog!!
    }

    /**
     * Collects the texts of the view and all its descendants, depth first.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * childCount counts only attached rows, so only rows laid out on screen are read.
     */
    private fun RecyclerView.rowTexts() = (0 until childCount).map { getChildAt(it).texts() }

    private fun Fragment.row(list: Int, text: String): View {
        val rv = find<RecyclerView>(list)
        // Throws NoSuchElementException when no attached row has that text.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { text in it.texts() }
    }

    private fun Fragment.chip(title: String) {
        val chips = find<ViewGroup>(R.id.llFilterContainer)
        // Clicks the inner btnFilter of the chip whose title matches; throws if none does.
        click((0 until chips.childCount).map { chips.getChildAt(it) as FilterView }.first { it.getTitle() == title }.findViewById(R.id.btnFilter))
    }

    /** Waits for the services, then opens the paid and free sections. */
    private fun ServicesFragment.expanded() = apply {
        // Waits for the paid list to fill before the section headers clicked below open the paid
        // and free lists.
        until("services") { paid().isNotEmpty() }
        click(find(R.id.clPaid))
        click(find(R.id.clFree))
    }

    /**
     * Every adapter item is cast to Service, so any other row type would fail the cast.
     */
    private fun ServicesFragment.ids(list: Int) = ((find<RecyclerView>(list).adapter as TelecomSrvAdapter).items).map { (it as Service).id }
    private fun ServicesFragment.paid() = ids(R.id.rvPaid)
    private fun ServicesFragment.free() = ids(R.id.rvFree)

    private fun ServicesFragment.switchOf(name: String): SwitchMaterial? = listOf(R.id.rvPaid, R.id.rvFree)
        .mapNotNull { list -> runCatching { row(list, name) }.getOrNull() }.firstOrNull()?.findViewById(R.id.sStatus)

    private fun CalendarFragment.day(date: LocalDate): View {
        // Gathers the view and all of its descendants.
        fun walk(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { walk(v.getChildAt(it)) } else emptyList()
        return walk(find(R.id.vCalendar)).first {
            (it.getTag(R.id.cv_container_tag) as? DayViewContainer)?.day?.let { d -> d.date == date && d.owner.name == "THIS_MONTH" } == true
        }
    }

    companion object {
        /**
         * The phone and password typed into the login screens for the demo account.
         */
        const val DEMO = "9781234567"
        const val DEMO_PASSWORD = "demo1234"
    }
}
