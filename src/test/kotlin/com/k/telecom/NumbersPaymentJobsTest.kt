/*
 * Drives the app's beautiful-numbers and top-up screens under Robolectric and checks both what the
 * screens show and what app.server holds afterwards. Each screen test starts with signIn, which
 * writes a session into app.server.data and stores the demo user in AppUser before launching, then
 * moves on by clicking views. Waiting goes through step, which advances the main looper's clock 10
 * ms per round until a condition holds, and through waitDialog, which tells the message dialog
 * apart from the progress dialog. Two tests check the filter and payment-form rules on their own,
 * and server state is read back through demo() and app.server.
 */
package com.k.telecom

import android.app.Dialog
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.k.telecom.control.BankCardView
import com.k.telecom.control.filter.FilterView
import com.k.telecom.data.BeautifulNumber
import com.k.telecom.data.BeautifulNumberCategory
import com.k.telecom.data.BeautifulNumberFilter
import com.k.telecom.data.login.AccessToken
import com.k.telecom.data.user.UserData
import com.k.telecom.stubs.server.Session
import com.k.telecom.stubs.server.StubData
import com.k.telecom.ui.AppUser
import com.k.telecom.ui.authorized.mywintab.MyWinFragment
import com.k.telecom.ui.authorized.mywintab.beautifulnumber.BeautifulNumberFragment
import com.k.telecom.ui.authorized.mywintab.beautifulnumber.filter.BeautifulNumberFilterFragment
import com.k.telecom.ui.authorized.mywintab.offers.OffersFragment
import com.k.telecom.ui.authorized.mywintab.offers.slide.OfferSlideFragment
import com.k.telecom.ui.authorized.mywintab.payments.PaymentFragment
import com.k.telecom.ui.base.TelecomSrvAdapter
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Beautiful numbers (search, page on, claim), top-up and offer slides through the running app
 * against the backend stand-in; then the filter and payment-form rules.
 */
@RunWith(RobolectricTestRunner::class)
class NumbersPaymentJobsTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own app.
     */
    private val app = AppRobolectric()

    @After
    fun tearDown() {
        app.stop()
        // AppUser keeps its list in a static field, which outlives this test's app.
        AppUser.users.clear()
    }

    @Test
    fun searchNumbersByDigitsAndCategoryAndPageOn() {
        val screen = openNumbers()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rvNumbers)
        // Scrolling far past the end brings the last row into view, which should load the next
        // page of PAGE numbers. The step waits until the adapter holds at least 20.
        list.scrollBy(0, 100_000)
        step("the next page") { numbers(list).size >= 2 * PAGE }
        list.scrollBy(0, 100_000)
        step("a third page") { numbers(list).size >= 3 * PAGE }
        // Paging must not repeat a number: the row count must equal the count of distinct msisdns,
        // so a page appended twice fails here.
        assertEquals(numbers(list).size, numbers(list).map { it.msisdn }.toSet().size)
        // Back from the filter screen, every page loaded so far is there again.
        val loaded = numbers(list)
        screen.requireView().findViewById<View>(R.id.tvFilter).performClick()
        app.waitForScreen<BeautifulNumberFilterFragment>().requireView().findViewById<View>(R.id.ivBack).performClick()
        app.waitForScreen<BeautifulNumberFragment>()
        // The list after coming back must equal the snapshot item for item, so the loaded pages
        // were neither reloaded from the start nor dropped.
        assertEquals(loaded, numbers(list))

        screen.requireView().findViewById<View>(R.id.tvFilter).performClick()
        val filter = app.waitForScreen<BeautifulNumberFilterFragment>()
        // rbNumber selects search by number, with etNumber holding "777" as digits to find
        // anywhere in the msisdn. digits() strips formatting so the check holds whatever the shown
        // format.
        filter.requireView().findViewById<RadioButton>(R.id.rbNumber).performClick()
        filter.requireView().findViewById<EditText>(R.id.etNumber).setText("777")
        filter.requireView().findViewById<View>(R.id.btnApply).performClick()
        app.waitForScreen<BeautifulNumberFragment>()
        step("numbers with 777") { shown(list).isNotEmpty() && shown(list).all { digits(it.msisdn).contains("777") } }
        // The label counts active criteria: the number search alone gives "Фильтр(1)".
        assertEquals("Фильтр(1)", screen.requireView().findViewById<TextView>(R.id.tvFilter).text.toString())

        chip(screen, "Золотой").performClick()
        // The gold chip narrows the same results further. Every shown number must be in the
        // category named "Золотой" and still contain 777.
        step("gold numbers with 777") { shown(list).isNotEmpty() && shown(list).all { it.category?.name == "Золотой" } }
        assertTrue(shown(list).all { digits(it.msisdn).contains("777") })
        // The shown count must equal the number of pool entries with categoryId 3 whose msisdn
        // contains "777", so the screen shows every match and not just one page's share.
        assertEquals(app.server.data.pool.count { it.categoryId == 3 && it.msisdn.contains("777") }, shown(list).size)
        // The number search plus one category make two active criteria.
        assertEquals("Фильтр(2)", screen.requireView().findViewById<TextView>(R.id.tvFilter).text.toString())
    }

    @Test
    fun claimNumber_tooDearAsksToTopUp_affordableIsTaken() {
        val screen = openNumbers()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rvNumbers)
        // Takes the first listed number of category id 3, which the demo balance of 750.00 is
        // expected not to cover.
        val gold = numbers(list).indexOfFirst { it.category?.id == 3 }
        confirmClaim(list, gold)
        val low = waitDialog("the low-balance dialog")
        assertTrue(text(low, R.id.tvDescription), text(low, R.id.tvDescription).contains("Недостаточно"))
        // The balance is unchanged and no pool entry has a takenBy owner, so the refused claim
        // left the server data as it was.
        assertEquals(BigDecimal("750.00"), demo().balance)
        assertTrue(app.server.data.pool.none { it.takenBy != null })
        // Closed by hand so that no message dialog is still showing when the next claim starts.
        low.dismiss()

        val bronze = numbers(list).indexOfFirst { it.category?.id == 1 }
        // Only the digits are kept, so the comparisons with the account and the home card ignore
        // any formatting.
        val msisdn = digits(numbers(list)[bronze].msisdn)
        confirmClaim(list, bronze)
        val done = waitDialog("the success dialog")
        assertTrue((text(done, R.id.tvTitle) + text(done, R.id.tvDescription)).contains("Номер изменён"))
        assertEquals(msisdn, demo().msisdn)
        // The balance falls from 750.00 to 250.00, so claiming the bronze number cost 500.00.
        assertEquals(BigDecimal("250.00"), demo().balance)
        // The list reloads without the number just taken.
        step("the list without the claimed number") { numbers(list).isNotEmpty() && numbers(list).none { digits(it.msisdn) == msisdn } }
        done.findViewById<View>(R.id.btnLightOrange).performClick()
        val card = app.waitForScreen<MyWinFragment>().requireView().findViewById<View>(R.id.vUserView).findViewById<TextView>(R.id.tvPhone)
        // Only the last ten digits of the claimed number are matched against the end of the card's
        // digits, so any extra leading digits on the card don't matter.
        step("the home card with the new number") { digits(card.text.toString()).endsWith(msisdn.takeLast(10)) }
    }

    @Test
    fun topUp_badCardIsAFieldError_validFormIsDeclinedByBilling() {
        val payment = openPayment()
        val view = payment.requireView()
        // The phone field is prefilled with the signed-in demo phone.
        assertEquals(StubData.DEMO_PHONE, view.findViewById<EditText>(R.id.etPhone).text.toString())
        // This card number differs from 4111 1111 1111 1111 only in its last digit, which is
        // enough to make it fail the card check.
        fillPayment(payment, amount = "1500", card = "4111 1111 1111 1112")
        // "1500" reads "1 500" once the amount field formats it, with thousands grouped by a
        // space.
        assertEquals("1 500", view.findViewById<EditText>(R.id.etAmount).text.toString())
        view.findViewById<View>(R.id.btnConfirm).performClick()
        step("the card error") { error(view, R.id.tilNumber) != null }
        assertEquals("Неверный номер карты", error(view, R.id.tilNumber))
        // Only the card field carries an error. Amount, phone, date and CVV stay clear, and no
        // dialog shows, so the bad card stopped the payment before any request.
        listOf(R.id.tilAmount, R.id.tilPhone, R.id.tilDate, R.id.tilCvv).forEach { assertNull(error(view, it)) }
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)

        // Only the card number changes; the amount, date and CVV from fillPayment stay as they
        // were.
        view.findViewById<BankCardView>(R.id.vBankCard).findViewById<EditText>(R.id.etNumber).setText("4111 1111 1111 1111")
        view.findViewById<View>(R.id.btnConfirm).performClick()
        val declined = waitDialog("the billing answer")
        assertNull(error(view, R.id.tilNumber))
        assertTrue(text(declined, R.id.tvDescription), text(declined, R.id.tvDescription).contains("отклонён"))
        // No successful transaction is recorded, the balance stays at 750.00, and the app stays on
        // the payment screen after the decline.
        assertTrue(app.server.transactions.none { it.success })
        assertEquals(BigDecimal("750.00"), demo().balance)
        assertTrue(app.screen() is PaymentFragment)
    }

    @Test
    fun offerSlidesMoveForwardBackAndClose() {
        val home = signIn()
        val offers = home.requireView().findViewById<RecyclerView>(R.id.rvOffers)
        // Waits until the carousel's adapter has one item per offer in app.server.data.
        step("the offers") { offers.adapter?.itemCount == app.server.data.offers.size }
        offers.scrollToPosition(2)
        step("the third offer") { offers.findViewHolderForAdapterPosition(2) != null }
        // Opens the third offer (index 2), so the stories start there.
        offers.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val story = app.waitForScreen<OffersFragment>()
        // The expected texts are the first element of each pair in the third offer's slide list,
        // in order.
        val texts = app.server.data.offers[2].third.map { it.first }
        // The current slide is the resumed OfferSlideFragment among the story screen's child
        // fragments. The parameter of defaults to the first story screen and is passed for the
        // second visit.
        fun slide(of: OffersFragment = story) = of.childFragmentManager.fragments.filterIsInstance<OfferSlideFragment>().first { it.isResumed }.requireView()
        // A slide's timer (and with it the taps) starts once its image has loaded.
        fun shownText() = slide().takeIf { it.findViewById<ImageView>(R.id.storyDisplayImage).drawable != null }
            ?.findViewById<TextView>(R.id.tvText)?.text?.toString()
        step("the first slide") { shownText() == texts[0] }
        // next and previous get touch events through tap rather than performClick.
        tap(slide().findViewById(R.id.next))
        step("the second slide") { shownText() == texts[1] }
        tap(slide().findViewById(R.id.previous))
        step("back on the first slide") { shownText() == texts[0] }
        // With i at 0 and then 1, two more taps must show texts[1] and then texts[2].
        repeat(2) { i ->
            tap(slide().findViewById(R.id.next))
            step("slide ${i + 2}") { shownText() == texts[i + 1] }
        }
        // One more tap after the last expected slide must close the stories and return to the home
        // tab.
        tap(slide().findViewById(R.id.next))
        step("the stories closing after the last offer's last slide") { app.screen() is MyWinFragment }

        // Closed while sliding on to the next offer: the slide stops with the screen.
        val again = app.waitForScreen<MyWinFragment>().requireView().findViewById<RecyclerView>(R.id.rvOffers)
        step("the second offer") { again.findViewHolderForAdapterPosition(1) != null }
        again.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val second = app.waitForScreen<OffersFragment>()
        step("its slide") { second.childFragmentManager.fragments.filterIsInstance<OfferSlideFragment>().any { it.isResumed } }
        tap(slide(second).findViewById(R.id.next))
        // Back is pressed right after tapping next, while the move to the next slide may still be
        // pending.
        app.activity.onBackPressed()
        step("the stories closed") { app.screen() is MyWinFragment }
        // Runs one more second of looper time after the close, so any timer the stopped slide left
        // behind fires now, inside the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The digits and the pattern written on the filter screen come back when it opens again. */
    @Test
    fun filterPattern_keepsEachDigitInItsPosition() {
        val screen = openNumbers()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rvNumbers)
        screen.requireView().findViewById<View>(R.id.tvFilter).performClick()
        var filter = app.waitForScreen<BeautifulNumberFilterFragment>().requireView()
        // rbPhone selects the pattern search: seven single-digit fields, etOne to etSeven, where a
        // blank field matches any digit.
        filter.findViewById<RadioButton>(R.id.rbPhone).performClick()
        filter.findViewById<EditText>(R.id.etOne).setText("1")
        filter.findViewById<EditText>(R.id.etSix).setText("7")
        filter.findViewById<EditText>(R.id.etSeven).setText("7")
        filter.findViewById<View>(R.id.btnApply).performClick()
        app.waitForScreen<BeautifulNumberFragment>()
        // A number matches when the last seven of its digits start with 1 and end with 77. For
        // example, ending 1234577 matches, while ending 2234577 or 1234578 does not.
        step("numbers matching 1****77") { shown(list).isNotEmpty() && shown(list).all { digits(it.msisdn).takeLast(7).let { d -> d[0] == '1' && d.endsWith("77") } } }
        // The shown count must equal the pool's count under the same rule, so every match is
        // listed.
        assertEquals(app.server.data.pool.count { it.msisdn.takeLast(7).let { d -> d[0] == '1' && d.endsWith("77") } }, shown(list).size)

        screen.requireView().findViewById<View>(R.id.tvFilter).performClick()
        filter = app.waitForScreen<BeautifulNumberFilterFragment>().requireView()
        assertTrue(filter.findViewById<RadioButton>(R.id.rbPhone).isChecked)
        // The reopened screen keeps each digit in its own field: "1" in the first, "7" in the
        // sixth and seventh, and the other four blank.
        assertEquals(listOf("1", "", "", "", "", "7", "7"),
            listOf(R.id.etOne, R.id.etTwo, R.id.etThree, R.id.etFour, R.id.etFive, R.id.etSix, R.id.etSeven)
                .map { filter.findViewById<EditText>(it).text.toString() })
        // tvReset clears the filter and returns to the list without pressing apply.
        filter.findViewById<View>(R.id.tvReset).performClick()
        app.waitForScreen<BeautifulNumberFragment>()
        // At least one full page of PAGE numbers comes back.
        step("the whole pool again") { shown(list).size >= PAGE }
        // With nothing active, the label shows no count.
        assertEquals("Фильтр", screen.requireView().findViewById<TextView>(R.id.tvFilter).text.toString())
    }

    /** Search value and count: the number wins over the pattern, the blank pattern is no filter. */
    @Test
    fun filterRules_searchValueAndActiveCount() {
        val filter = BeautifulNumberFilter()
        // A new filter has no search value and no active criteria.
        assertNull(filter.searchValue())
        assertEquals(0, filter.activeCount())
        // A pattern alone becomes the search value.
        filter.phone = "12*****"
        assertEquals("12*****", filter.searchValue())
        filter.number = "55"
        filter.categories = listOf(BeautifulNumberCategory(2, "Серебряный", "1500"))
        // Once a number is set as well, the number is returned in place of the pattern.
        assertEquals("55", filter.searchValue())
        // Pattern, number and one category count as three.
        assertEquals(3, filter.activeCount())
        val copy = filter.clone()
        assertTrue(copy.compare(filter))
        filter.clear()
        assertNull(filter.searchValue())
        assertEquals(0, filter.activeCount())
        // clear empties the original only; the clone keeps its values, so compare turns false.
        assertFalse(copy.compare(filter))
    }

    /** Every bad field gets its own error, and nothing reaches billing. */
    @Test
    fun paymentForm_eachBadFieldShowsItsError() {
        val payment = openPayment()
        val view = payment.requireView()
        // A five-digit phone, which the form rejects as a phone number.
        view.findViewById<EditText>(R.id.etPhone).setText("97812")
        // Amount 0, month 13 and a two-digit CVV each break a rule, while the card number is
        // valid.
        fillPayment(payment, amount = "0", card = "4111 1111 1111 1111", date = "13/30", cvv = "12")
        view.findViewById<View>(R.id.btnConfirm).performClick()
        step("the field errors") { error(view, R.id.tilAmount) != null }
        // The errors are read in the order amount, phone, card, date, CVV; the valid card is the
        // only field with none.
        assertEquals(listOf("Введите сумму", "Неверный номер телефона", null, "Неверный срок действия", "Неверный CVV"),
            listOf(R.id.tilAmount, R.id.tilPhone, R.id.tilNumber, R.id.tilDate, R.id.tilCvv).map { error(view, it) })
        // All fields are now valid except the expiry 01/20, which lies in the past.
        fillPayment(payment, amount = "100", card = "4111 1111 1111 1111", date = "01/20", cvv = "123")
        view.findViewById<View>(R.id.btnConfirm).performClick()
        // Waits for the amount error to clear, which shows the second press was validated again.
        step("the past expiry") { error(view, R.id.tilAmount) == null }
        assertEquals("Неверный срок действия", error(view, R.id.tilDate))
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        // Neither press reached billing: no dialog is showing and no transaction is recorded.
        assertTrue(app.server.transactions.isEmpty())
    }

    // --- helpers ------------------------------------------------------------------------------

    /**
     * Stores the demo account as the signed-in user through the app's own AppUser, with a session
     * the stand-in knows, then launches; the splash then opens the home tab.
     */
    private fun signIn(): MyWinFragment {
        AppUser.users.clear()
        val token = "testC-session"
        // The expiry is in seconds since the epoch, one hour from now.
        val expire = System.currentTimeMillis() / 1000 + 3600
        // Writes the session while holding the data's lock. User id 1 is the account that demo()
        // reads.
        synchronized(app.server.data) { app.server.data.sessions[token] = Session(token, 1, expire) }
        // Storing phone, token and user data through AppUser means the launched app starts already
        // signed in.
        AppUser.shared.login(StubData.DEMO_PHONE, AccessToken(token, expire),
            UserData(1, demo().fullName, true, StubData.DEMO_PHONE, demo().email))
        app.launch()
        // The fragment type is inferred from the return type, with 30_000 passed as the wait limit
        // for reaching the home tab.
        return app.waitForScreen(30_000)
    }

    private fun openNumbers(): BeautifulNumberFragment {
        signIn().requireView().findViewById<View>(R.id.vBeautifulNumber).performClick()
        val screen = app.waitForScreen<BeautifulNumberFragment>()
        // Returns only once the first page is in the adapter, so callers can index numbers(list)
        // straight away.
        step("the first page") { numbers(screen.requireView().findViewById(R.id.rvNumbers)).isNotEmpty() }
        return screen
    }

    private fun openPayment(): PaymentFragment {
        signIn().requireView().findViewById<View>(R.id.btnReplenish).performClick()
        return app.waitForScreen()
    }

    /**
     * date and cvv default to valid values, so callers pass only the fields they test.
     */
    private fun fillPayment(payment: PaymentFragment, amount: String, card: String, date: String = "12/30", cvv: String = "123") {
        val view = payment.requireView()
        val bankCard = view.findViewById<BankCardView>(R.id.vBankCard)
        view.findViewById<EditText>(R.id.etAmount).setText(amount)
        bankCard.findViewById<EditText>(R.id.etNumber).setText(card)
        bankCard.findViewById<EditText>(R.id.etDate).setText(date)
        bankCard.findViewById<EditText>(R.id.etCvv).setText(cvv)
        // Waiting for the pay button to become enabled confirms the form took the values before
        // the caller presses it.
        step("the pay button enabled") { view.findViewById<View>(R.id.btnConfirm).isEnabled }
    }

    private fun confirmClaim(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        step("number $position shown") { list.findViewHolderForAdapterPosition(position) != null }
        // Taken before the click, so a dialog already on screen is not mistaken for the
        // proposition.
        val before = ShadowDialog.getLatestDialog()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val proposition = waitDialog("the claim proposition", before)
        // The proposition must name the exact number being claimed; btnOrange then accepts it.
        assertTrue(text(proposition, R.id.tvDescription).contains(numbers(list)[position].msisdn))
        proposition.findViewById<View>(R.id.btnOrange).performClick()
    }

    /**
     * The default for before is worked out at each call, so it is whichever dialog is latest at
     * that moment.
     */
    private fun waitDialog(what: String, before: Dialog? = ShadowDialog.getLatestDialog()): Dialog {
        // The progress spinner is a dialog too: wait for the message dialog.
        step(what) { ShadowDialog.getLatestDialog().let { it != null && it !== before && it.isShowing && it.findViewById<View>(R.id.tvDescription) != null } }
        return ShadowDialog.getLatestDialog()
    }

    /** Steps the looper with its clock moving, so layout passes and animations run. */
    private fun step(what: String, condition: () -> Boolean) = app.waitFor(what) {
        // Each round advances the clock 10 ms and runs whatever came due before the condition is
        // checked. app.waitFor repeats this until the condition is true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        condition()
    }

    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        // Sends a down and an up at (5, 5), 40 ms apart, straight to the view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 5f, 5f, 0))
    }

    private fun chip(screen: BeautifulNumberFragment, title: String): View {
        val row = screen.requireView().findViewById<View>(R.id.vFilters).findViewById<LinearLayout>(R.id.llFilterContainer)
        // Finds the chip whose FilterView title matches and returns its inner btnFilter, the view
        // that takes the click. It throws if no chip has that title.
        return (0 until row.childCount).map { row.getChildAt(it) as FilterView }.first { it.getTitle() == title }.findViewById(R.id.btnFilter)
    }

    /**
     * Keeps only the BeautifulNumber items of the adapter and skips any other row types.
     */
    private fun numbers(list: RecyclerView) = (list.adapter as TelecomSrvAdapter).items.filterIsInstance<BeautifulNumber>()

    /** The numbers of the list once it shows (it is hidden while a page loads). */
    private fun shown(list: RecyclerView) = if (list.visibility == View.VISIBLE) numbers(list) else emptyList()

    private fun digits(s: String) = s.filter { it.isDigit() }

    /**
     * A hidden text view reads as "", so a dialog that hides its title or description still gives
     * a string.
     */
    private fun text(dialog: Dialog, id: Int) = dialog.findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else "" }

    /**
     * Gives null when the layout shows no error.
     */
    private fun error(view: View, id: Int) = view.findViewById<TextInputLayout>(id).error?.toString()

    /**
     * Account 1 is the one signIn signs in; !! fails the test if it is missing.
     */
    private fun demo() = app.server.data.accountById(1)!!

    private companion object {
        /**
         * The number of rows per page the tests expect; the paging checks count in multiples of
         * it.
         */
        const val PAGE = 10
    }
}
