/*
 * Drives the running activity under Robolectric to check where start-up lands and how sign-in by
 * password, by SMS code, by PIN and by fingerprint behaves. Each test clears AppUser.users, builds
 * a new AppRobolectric, launches it and acts on the views of whatever fragment app.screen()
 * returns, while app.server supplies accounts, sessions and the last one-time code sent. Network
 * answers arrive on other threads, so each wait goes through until, which idles the main looper in
 * 40 ms slices and re-checks a condition for up to 30 seconds. The view, text, type, click and
 * biometrics helpers all read app.activity or the current screen, so they work only after
 * app.launch.
 */
package com.k.telecom

import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.k.telecom.data.login.AccessToken
import com.k.telecom.data.user.User
import com.k.telecom.data.user.UserData
import com.k.telecom.stubs.server.Session
import com.k.telecom.ui.AppUser
import com.k.telecom.ui.authorized.AuthorizedFragment
import com.k.telecom.ui.unauthorized.login.bypassword.LoginByPasswordFragment
import com.k.telecom.ui.unauthorized.login.bysms.LoginBySmsFragment
import com.k.telecom.ui.unauthorized.login.pincode.PinCodeFragment
import com.k.telecom.ui.unauthorized.login.pincode.fingerprintpropose.FingerprintProposeFragment
import com.k.telecom.ui.unauthorized.main.UnAuthorizedFragment
import com.orhanobut.hawk.Hawk
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Start-up routing, sign-in, the PIN and the fingerprint, through the running app. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {

    /**
     * Assigned in freshProcess only after the user list is cleared, so the new app never sees
     * accounts left in memory by an earlier test.
     */
    private lateinit var app: AppRobolectric

    @Before
    fun freshProcess() {
        // Robolectric keeps the app's statics between tests; a new process starts with no users in memory.
        AppUser.users.clear()
        app = AppRobolectric()
    }

    @After
    fun end() = app.stop()

    /**
     * Three launches cover the three routes: no stored user opens UnAuthorizedFragment, a saved
     * user with a live session opens AuthorizedFragment, and the same user with a PIN switched on
     * opens PinCodeFragment.
     */
    @Test
    fun startUpRouting() {
        app.launch()
        screen<UnAuthorizedFragment>()

        // savedUser writes both the app's stored user and the server session it points to, so the
        // relaunch finds a signed-in user whose token the server still accepts.
        savedUser(DEMO)
        relaunch()
        screen<AuthorizedFragment>()

        // The PIN is turned on straight through AppUser rather than the screens, so only the
        // start-up routing is under test here.
        AppUser.shared.editSecure(code = "1234", isUsePinCode = true)
        relaunch()
        screen<PinCodeFragment>()
        // On the unlock screen, tvSkip carries the forgot-PIN label rather than a plain skip.
        assertEquals(app.activity.getString(R.string.login_pin_code_forgot), text(R.id.tvSkip))
    }

    @Test
    fun logInByPassword_wrongPasswordOnItsField() {
        app.launch()
        openLogin()
        type(R.id.etPhone, "9780000000")
        click(R.id.btnNext)
        // The lookup answer comes from a network thread, so the error is polled for rather than
        // checked at once.
        until("the phone error") { view<View>(R.id.tvPhoneError).isShown }
        assertEquals("Абонент с таким номером не найден", text(R.id.tvPhoneError))

        type(R.id.etPhone, DEMO)
        // Retyping the number hides the error at once, before any new request.
        assertFalse(view<View>(R.id.tvPhoneError).isShown)
        click(R.id.btnNext)
        until("the password field") { view<View>(R.id.llButtons).isShown }
        type(R.id.etPassword, "wrong")
        click(R.id.btnLogin)
        until("the password error") { view<TextInputLayout>(R.id.tilPassword).error != null }
        assertEquals("Неверный пароль", view<TextInputLayout>(R.id.tilPassword).error.toString())
        // A refused password must leave no current user behind.
        assertNull(AppUser.current())

        type(R.id.etPassword, "demo1234")
        click(R.id.btnLogin)
        // No PIN is set yet, so a successful login routes to the PIN screen, where a PIN is
        // created.
        screen<PinCodeFragment>()
        assertSignedIn(DEMO)
    }

    @Test
    fun logInBySmsCode_wrongCode() {
        // Set before launch, so the server has it before the first request; the code is read with
        // lastOtp instead of being taken from the screen.
        app.server.echoOtp = false
        app.launch()
        openLogin()
        type(R.id.etPhone, SMS_ONLY)
        click(R.id.btnNext)
        // This number is routed straight to the SMS screen, without the password field.
        screen<LoginBySmsFragment>()
        assertTrue(text(R.id.tvSubtitle).endsWith("+7 (978) 765-43-21"))
        // Read only after the request that sent it; !! fails the test when no code was recorded
        // for the number.
        val code = app.server.lastOtp(SMS_ONLY)!!

        type(R.id.etOtp, "00000")
        // Five digits keep btnNext disabled, so the code the screen waits for is six digits long.
        assertFalse(view<View>(R.id.btnNext).isEnabled)
        type(R.id.etOtp, "000000")
        click(R.id.btnNext)
        // The progress spinner is a dialog too: wait for the message dialog.
        until("the error dialog") { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.tvDescription) != null } == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Неверный код из SMS", dialog.findViewById<TextView>(R.id.tvDescription).text.toString())
        // btnLightOrange closes the message, leaving the code field open for a second try.
        dialog.findViewById<View>(R.id.btnLightOrange).performClick()
        assertNull(AppUser.current())

        type(R.id.etOtp, code)
        click(R.id.btnNext)
        screen<PinCodeFragment>()
        assertSignedIn(SMS_ONLY)
    }

    @Test
    fun pinSetMismatchUnlockAndForgot() {
        app.launch()
        // Called after launch because it reads the activity's BiometricManager; with no enrolled
        // fingerprint, confirming the PIN leads straight home instead of to the fingerprint offer.
        biometrics(false)
        signIn()
        screen<PinCodeFragment>()
        assertEquals(app.activity.getString(R.string.login_pin_code_create), text(R.id.tvStatus))
        pin("1234")
        confirmStep()
        pin("5678")
        until("the mismatch toast") { ShadowToast.getTextOfLatestToast() == app.activity.getString(R.string.login_pin_code_confirm_error) }
        // After a mismatch the screen returns to the first entry, and the PIN stays off until two
        // entries match.
        until("a new first entry") { text(R.id.tvStatus) == app.activity.getString(R.string.login_pin_code_create) }
        assertFalse(AppUser.secure.isUsePinCode)

        pin("1234")
        confirmStep()
        pin("1234")
        screen<AuthorizedFragment>()
        assertTrue(AppUser.secure.isUsePinCode)
        assertEquals("1234", AppUser.secure.code)

        relaunch()
        screen<PinCodeFragment>()
        pin("9999")
        // step(2000) moves the looper clock through 50 slices of 40 ms, giving the wrong PIN's
        // handling time to end before the test checks that the screen stayed.
        step(2000)
        assertTrue(app.screen() is PinCodeFragment)
        pin("1234")
        screen<AuthorizedFragment>()

        relaunch()
        screen<PinCodeFragment>()
        // On the unlock screen tvSkip is the forgot action: it signs the user out and turns the
        // PIN off.
        click(R.id.tvSkip)
        screen<UnAuthorizedFragment>()
        assertNull(AppUser.current())
        assertFalse(AppUser.secure.isUsePinCode)
    }

    @Test
    fun fingerprintOfferAndUnlock() {
        app.launch()
        // With a fingerprint enrolled, confirming the PIN opens FingerprintProposeFragment, and
        // accepting it stores isUseBio.
        biometrics(true)
        signIn()
        screen<PinCodeFragment>()
        pin("1234")
        confirmStep()
        pin("1234")
        screen<FingerprintProposeFragment>()
        click(R.id.btnYes)
        screen<AuthorizedFragment>()
        assertTrue(AppUser.secure.isUseBio)

        relaunch()
        screen<PinCodeFragment>()
        // The prompt is raised after the PIN screen resumes, so it is polled for before the shadow
        // reports success.
        until("the fingerprint prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        screen<AuthorizedFragment>()
    }

    // --- helpers --------------------------------------------------------------------------------

    private fun step(ms: Long) = repeat((ms / 40).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40)); Thread.sleep(10) }

    /** Steps the looper and its clock (animations) while the network threads run. */
    private fun until(what: String, condition: () -> Boolean) =
        app.waitFor(what, 30_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40)); condition() }

    /** The screen shown: the fragment in the activity's container or the innermost tab fragment. */
    private inline fun <reified T : Fragment> screen() {
        // Matches either the top fragment in R.id.container or app.screen()'s fragment, so one
        // helper serves full-screen pages and nested ones; isResumed keeps it from acting on a
        // fragment that is still starting or already leaving.
        until(T::class.java.simpleName) {
            val root = app.activity.supportFragmentManager.findFragmentById(R.id.container)
            (root is T && root.isResumed) || app.screen().let { it is T && it.isResumed }
        }
    }

    private fun relaunch() {
        // The old activity is taken through pause, stop and destroy before a new launch, while
        // AppUser's statics and Hawk storage are kept, so what was saved decides where the new
        // activity lands.
        app.controller.pause().stop().destroy()
        app.launch()
    }

    /**
     * Ids are looked up only inside the current screen's view; !! throws when no screen is shown.
     */
    private fun <V : View> view(id: Int): V = app.screen()!!.requireView().findViewById(id)
    private fun text(id: Int) = view<TextView>(id).text.toString()
    private fun click(id: Int) = view<View>(id).performClick()
    /**
     * setText fires the field's text watchers, as typing would.
     */
    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)

    private fun pin(code: String) {
        val keys = listOf(R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9)
        // Each character picks its key by offset from '0': "1234" clicks btn1, btn2, btn3 and
        // btn4; any non-digit would index outside the list.
        code.forEach { click(keys[it - '0']) }
        // Then 25 slices of 40 ms let the keypad's handling and any screen change run.
        step(1000)
    }

    private fun biometrics(enrolled: Boolean) =
        Shadow.extract<ShadowBiometricManager>(app.activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(enrolled)

    /**
     * Waits for the status to switch to the confirm text after the first entry.
     */
    private fun confirmStep() = until("the second entry") { text(R.id.tvStatus) == app.activity.getString(R.string.login_pin_code_confirm) }

    private fun openLogin() {
        screen<UnAuthorizedFragment>()
        click(R.id.btnLogin)
        screen<LoginByPasswordFragment>()
    }

    /**
     * Ends at the login click; each caller waits for the screen it expects next.
     */
    private fun signIn() {
        openLogin()
        type(R.id.etPhone, DEMO)
        click(R.id.btnNext)
        until("the password field") { view<View>(R.id.llButtons).isShown }
        type(R.id.etPassword, "demo1234")
        click(R.id.btnLogin)
    }

    /** The user is current, stored by Hawk, and holds a session the server knows. */
    private fun assertSignedIn(phone: String) {
        // The user must agree in three places: current in memory, the one stored entry flagged
        // isLogin in Hawk's "listOfUser", and a server session keyed by its token.
        val user = AppUser.current()!!
        assertEquals(phone, user.userData!!.login)
        val stored = Hawk.get<List<User>>("listOfUser")
        assertEquals(phone, stored.single { it.isLogin }.userData!!.login)
        assertNotNull(app.server.data.sessions[user.accessToken!!.token])
    }

    /** A user signed in on an earlier run: saved by the app, with a live session on the server. */
    private fun savedUser(phone: String) {
        val account = app.server.account(phone)!!
        // Expiry is in seconds: now plus 3600, one hour ahead; the token "saved" is the key that
        // ties this session to the user stored on the next line.
        app.server.data.sessions["saved"] = Session("saved", account.id, System.currentTimeMillis() / 1000 + 3600)
        AppUser.shared.login(phone, AccessToken("saved", 0), UserData(account.id, account.fullName, true, phone, account.email))
    }

    companion object {
        /**
         * DEMO signs in with the password demo1234; SMS_ONLY goes to the SMS code screen.
         */
        const val DEMO = "9781234567"
        const val SMS_ONLY = "9787654321"
    }
}
