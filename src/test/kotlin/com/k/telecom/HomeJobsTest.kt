/*
 * Drives the whole app on Robolectric against the stub server, through the same taps a user would
 * make. Each test changes the server's demo account first, then signs in with signIn. It then
 * waits on the UI with settle, which also moves the looper's clock. Views are found by id inside
 * card containers. The tests cover home, quota details, tariff details, tariff change and exit.
 * Each test builds its own AppRobolectric, and tearDown stops it, so server data changed in one
 * test does not carry into the next.
 */
package com.k.telecom

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.k.telecom.control.PhoneEnterView
import com.k.telecom.control.vPhone
import com.k.telecom.stubs.server.StubData
import com.k.telecom.ui.AppUser
import com.k.telecom.ui.authorized.mywintab.MyWinFragment
import com.k.telecom.ui.authorized.mywintab.consumables.ConsumablesFragment
import com.k.telecom.ui.authorized.mywintab.payments.PaymentFragment
import com.k.telecom.ui.authorized.mywintab.rate.rate.RateFragment
import com.k.telecom.ui.authorized.mywintab.rate.rates.RatesFragment
import com.k.telecom.ui.unauthorized.login.bypassword.LoginByPasswordFragment
import com.k.telecom.ui.unauthorized.login.pincode.PinCodeFragment
import com.k.telecom.ui.unauthorized.main.UnAuthorizedFragment
import com.k.telecom.utils.extensions.localise
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Home, quota details, tariff details, tariff change and exit, through the running app. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    /**
     * Built per test, so the stub server starts again and its accounts hold their starting data.
     */
    private val app = AppRobolectric()
    /**
     * A getter, so each use reads the live account from the server. Tests change it before the app
     * asks for it.
     */
    private val demo get() = app.server.account(StubData.DEMO_PHONE)!!

    @After
    fun tearDown() = app.stop()

    @Test
    fun homeShowsBalanceQuotasAndTariffAndARetryForAFailedCard() {
        // The balance is set before sign-in, so the first home load already shows it: 432.10 is
        // shown as "432,10 ₽", with a comma.
        demo.balance = BigDecimal("432.10")
        demo.tariffId = 99
        val home = signIn()
        val v = home.requireView()
        settle("balance") { v.text(R.id.vBalance, R.id.tvBalance) == "432,10 ₽" }
        // These are the demo account's default remains: 300 minutes, 100 SMS and 5 GB.
        assertEquals(listOf("300", "мин."), v.quota(R.id.qpvMinutes))
        assertEquals(listOf("100", "SMS"), v.quota(R.id.qpvSms))
        assertEquals(listOf("5", "ГБ"), v.quota(R.id.qpvInternet))
        // The stand-in knows no tariff 99: only the tariff card fails, and it shows its retry.
        settle("rate retry") { v.shown(R.id.vRate, R.id.cvRefresh) && !v.shown(R.id.vRate, R.id.clRate) }
        // The account moves to a known tariff before the retry tap, so the card's second request
        // succeeds.
        demo.tariffId = 2
        v.findViewById<View>(R.id.vRate).findViewById<View>(R.id.cvRefresh).performClick()
        settle("rate after retry") { v.shown(R.id.vRate, R.id.clRate) && v.text(R.id.vRate, R.id.tvTariffName) == "Оптимальный" }
        assertTrue(!v.shown(R.id.vRate, R.id.cvRefresh))
    }

    @Test
    fun quotaDetailsListEachRemain() {
        // Remains are kept in MB: 1536 is shown as 1.5 ГБ, because 1536 / 1024 = 1.5.
        demo.remains.first { it.type == "internet" }.value = 1536.0
        val home = signIn()
        settle("quotas") { home.requireView().quota(R.id.qpvInternet) == listOf("1.5", "ГБ") }
        home.requireView().findViewById<View>(R.id.vConsumables).findViewById<View>(R.id.llContent).performClick()
        val details = app.waitForScreen<ConsumablesFragment>()
        val list = details.requireView().findViewById<RecyclerView>(R.id.rvConsumables)
        // Each row is reduced to its visible texts joined by "|". A hidden unit-of-total view
        // drops out, which is why only the internet row ends in "| ГБ".
        val texts = (0 until 3).map { i ->
            val row = row(list, 3, i)
            assertTrue(row.findViewById<TextView>(R.id.tvDate).text.startsWith("до "))
            listOf(R.id.tvDescription, R.id.tvLeft, R.id.tvUnit, R.id.tvAll, R.id.tvUnitAll)
                .filter { row.findViewById<View>(it).visibility == View.VISIBLE }.joinToString("|") { row.findViewById<TextView>(it).text }
        }
        assertEquals(listOf("Минуты по тарифу|300|мин.| из 300", "SMS по тарифу|100|SMS| из 100",
            "Интернет по тарифу|1.5|ГБ| из 5| ГБ"), texts)
    }

    @Test
    fun currentTariffDetails() {
        // The demo account starts on "Базовый". Its detail screen has 4 quota rows and 2 detail
        // items.
        val rate = openCurrentRate(signIn())
        val v = rate.requireView()
        assertEquals("Базовый", v.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("Минуты, SMS и интернет на каждый день", v.findViewById<TextView>(R.id.tvDescription).text.toString())
        assertEquals(4, v.findViewById<android.view.ViewGroup>(R.id.llQuotasContainer).childCount)
        assertEquals(2, v.findViewById<RecyclerView>(R.id.rvRateDetails).adapter!!.itemCount)
        // On the tariff the user already has, only "choose" shows; "change" is for other tariffs.
        assertTrue(v.findViewById<View>(R.id.btnChooseRate).visibility == View.VISIBLE)
        assertTrue(v.findViewById<View>(R.id.btnChangeRate).visibility == View.GONE)
    }

    @Test
    fun changeTariffAfterConfirmationAndLowBalanceDialog() {
        // Row 1 of the tariff list is "Оптимальный", the tariff with id 2 on the server.
        changeTo(openCurrentRate(signIn()), 1)
        val confirm = latestDialog()!!
        assertEquals("Оптимальный", confirm.findViewById<TextView>(R.id.tvDescription).text.toString())
        // The orange button confirms the change. The light-orange one in the next dialog closes it
        // and returns home.
        confirm.findViewById<View>(R.id.btnOrange).performClick()
        settle("success dialog") { latestDialog()?.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == localise(R.string.rate_change_success) }
        latestDialog()!!.findViewById<View>(R.id.btnLightOrange).performClick()
        val home = app.waitForScreen<MyWinFragment>()
        settle("new tariff on home") { home.requireView().text(R.id.vRate, R.id.tvTariffName) == "Оптимальный" }
        assertEquals(2, demo.tariffId)
        // The server takes the new tariff's price from the balance, leaving 200.00.
        assertEquals(BigDecimal("200.00"), demo.balance)

        // 200 left is too little for "Максимум" (1200): the low-balance dialog leads to the top-up.
        changeTo(openCurrentRate(home), 2)
        // After confirmation the server rejects "Максимум" for lack of money. The tariff stays 2,
        // as the last assert checks.
        latestDialog()!!.findViewById<View>(R.id.btnOrange).performClick()
        settle("low-balance dialog") { latestDialog()?.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == localise(R.string.net_error_not_enough_money) }
        latestDialog()!!.findViewById<View>(R.id.btnLightOrange).performClick()
        // The top-up screen is checked in the activity's own container, not through screen(),
        // which would look inside a tab container.
        settle("payment screen") { app.activity.supportFragmentManager.findFragmentById(R.id.container) is PaymentFragment }
        assertEquals(2, demo.tariffId)
    }

    @Test
    fun backOnATabRootAsksToExit() {
        val home = signIn()
        app.activity.onBackPressed()
        // The exit dialog is a child of the home fragment, found by its tag. The activity must
        // still be running until OK is tapped.
        settle("exit dialog") { home.childFragmentManager.findFragmentByTag("ExitDialog.TAG") != null }
        val dialog = home.childFragmentManager.findFragmentByTag("ExitDialog.TAG") as DialogFragment
        assertTrue(!app.activity.isFinishing)
        dialog.requireView().findViewById<View>(R.id.tvOk).performClick()
        settle("exit") { app.activity.isFinishing }
    }

    // --- helpers -------------------------------------------------------------------------------

    /** Signs the demo account in through the welcome, password and PIN-offer screens; returns home. */
    private fun signIn(): MyWinFragment {
        // AppUser keeps its list in a static field, which outlives one test's storage: start empty.
        AppUser.shared.logout(isAll = true)
        // The first screen can take up to 30 s, because the splash comes first.
        app.launch()
        app.waitForScreen<UnAuthorizedFragment>(30_000).requireView().findViewById<View>(R.id.btnLogin).performClick()
        val login = app.waitForScreen<LoginByPasswordFragment>().requireView()
        login.findViewById<PhoneEnterView>(R.id.vPhoneEnter).vPhone().setText(StubData.DEMO_PHONE)
        // Next asks the server about the number. The password field only appears once the server
        // replies.
        login.findViewById<View>(R.id.btnNext).performClick()
        // The stand-in says the number has a password: the password block starts sliding in.
        settle("password field") { login.findViewById<View>(R.id.btnNext).animation != null || login.findViewById<View>(R.id.llButtons).visibility == View.VISIBLE }
        login.findViewById<EditText>(R.id.etPassword).setText(StubData.DEMO_PASSWORD)
        login.findViewById<View>(R.id.btnLogin).performClick()
        // Skipping the PIN offer goes straight to home.
        app.waitForScreen<PinCodeFragment>().requireView().findViewById<View>(R.id.tvSkip).performClick()
        // T is inferred from the return type, so this waits for MyWinFragment.
        return app.waitForScreen()
    }

    private fun openCurrentRate(home: MyWinFragment): RateFragment {
        // Both the user's loaded rate and a visible card body are needed. Tapping the card before
        // the rate has loaded would not open the details.
        settle("rate card") { AppUser.current()?.rate != null && home.requireView().shown(R.id.vRate, R.id.clRate) }
        home.requireView().findViewById<View>(R.id.vRate).findViewById<View>(R.id.clRate).performClick()
        return app.waitForScreen()
    }

    /** From the current tariff's details: choose rate, tap the tariff at [position], press change. */
    private fun changeTo(current: RateFragment, position: Int) {
        current.requireView().findViewById<View>(R.id.btnChooseRate).performClick()
        val rates = app.waitForScreen<RatesFragment>()
        row(rates.requireView().findViewById(R.id.rvRates), 3, position).performClick()
        val detail = app.waitForScreen<RateFragment>()
        // A tariff other than the current one must offer "change". Otherwise the next tap would do
        // nothing.
        assertTrue(detail.requireView().findViewById<View>(R.id.btnChangeRate).visibility == View.VISIBLE)
        detail.requireView().findViewById<View>(R.id.btnChangeRate).performClick()
        // Returns with the confirmation dialog on screen, ready for its buttons to be tapped.
        settle("confirmation") { latestDialog() != null }
    }

    /** The message dialog on screen (other dialogs, such as the progress HUD, have no title view). */
    private fun latestDialog() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tvTitle) != null }

    /** Steps the main looper with its clock (layout passes, animations) until the condition holds. */
    private fun settle(what: String, condition: () -> Boolean) =
        app.waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

    /** Row [i] of the list once it has [count] items, scrolled to and laid out by the looper. */
    private fun row(list: RecyclerView, count: Int, i: Int): View {
        // Waits for the full count first, so the scroll target exists.
        settle("$count rows") { list.adapter?.itemCount == count }
        // Scrolling makes the list bind and lay out row i. Only then is its holder found.
        list.scrollToPosition(i)
        settle("row $i") { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Card ids come first, so same-named views in different cards, such as tvUnit, are told apart.
     */
    private fun View.text(card: Int, id: Int) = findViewById<View>(card).findViewById<TextView>(id).text.toString()
    private fun View.shown(card: Int, id: Int) = findViewById<View>(card).findViewById<View>(id).visibility == View.VISIBLE
    /**
     * Value and unit of a quota card, as in listOf("5", "ГБ").
     */
    private fun View.quota(card: Int) = listOf(text(card, R.id.tvValue), text(card, R.id.tvUnit))
}
