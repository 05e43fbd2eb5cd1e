/*
 * Runs multi-account, profile, password and PIN-settings flows through the app's screens, plus one
 * test that calls AppUser's account rules directly. Each flow starts in signIn, which launches,
 * logs in, skips the PIN offer and waits for MyWinFragment showing the signed-in number. The users
 * list is a dialog found under the tag "UserDialog.TAG" on the home fragment's parent manager; its
 * rows are laid out by hand before they are searched. Waits use app.waitForScreen, or step, which
 * idles the looper 100 ms per poll so that view animations end, and checks read app.server,
 * AppUser and Hawk.
 */
package com.k.telecom

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.k.telecom.control.ItemView
import com.k.telecom.data.login.AccessToken
import com.k.telecom.data.user.User
import com.k.telecom.data.user.UserData
import com.k.telecom.ui.AppUser
import com.k.telecom.ui.authorized.mywintab.MyWinFragment
import com.k.telecom.ui.authorized.mywintab.users.adduser.AddUserFragment
import com.k.telecom.ui.authorized.mywintab.users.confirmadduser.AddUserConfirmFragment
import com.k.telecom.ui.authorized.mywintab.users.dialog.UsersDialog
import com.k.telecom.ui.authorized.mywintab.users.password.changepass.ChangePasswordFragment
import com.k.telecom.ui.authorized.mywintab.users.password.createpassword.CreatePasswordFragment
import com.k.telecom.ui.authorized.mywintab.users.settings.main.SettingsFragment
import com.k.telecom.ui.authorized.mywintab.users.settings.profile.UserProfileFragment
import com.k.telecom.ui.authorized.mywintab.users.settings.security.UserSecurityFragment
import com.k.telecom.ui.unauthorized.login.bypassword.LoginByPasswordFragment
import com.k.telecom.ui.unauthorized.login.bysms.LoginBySmsFragment
import com.k.telecom.ui.unauthorized.login.pincode.PinCodeFragment
import com.k.telecom.ui.unauthorized.main.UnAuthorizedFragment
import com.orhanobut.hawk.Hawk
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Accounts, profile, passwords and the PIN, driven through the app's screens. */
@RunWith(RobolectricTestRunner::class)
class UsersJobsTest {

    private val app = AppRobolectric()

    // AppUser reads its list once per class loader, which Robolectric keeps between tests.
    @Before
    fun clearAccounts() = AppUser.users.clear()

    @After
    fun stop() {
        app.stop()
        // The list is emptied after stopping as well as before each test.
        AppUser.users.clear()
    }

    @Test
    fun addSecondAccountAndSwitch() {
        // After adding, the new account is current and first in the list, and home shows its
        // number.
        signIn()
        addAccount("9787654321")
        assertEquals(listOf("9787654321", "9781234567"), AppUser.users.map { it.userData?.login })
        assertEquals("9787654321", AppUser.current()?.userData?.login)
        assertTrue(shownPhone().endsWith("9787654321"))

        // Tapping another row switches accounts, and only one stored entry stays flagged isLogin.
        userRow("9781234567").performClick()
        step("the first account's home") { AppUser.current()?.userData?.login == "9781234567" && shownPhone().endsWith("9781234567") }
        assertEquals(1, AppUser.users.count { it.isLogin })

        // A number already stored is refused with a dialog before any call.
        openUsers().requireView().findViewById<View>(R.id.btnAdd).performClick()
        app.waitForScreen<AddUserFragment>()
        // The code recorded before the attempt must still be the last one afterwards, which shows
        // no code request was sent.
        val sentCode = app.server.lastOtp("9787654321")
        view<EditText>(R.id.etPhone).setText("9787654321")
        click(R.id.btnNext)
        step("the already-added dialog") { dialogText().contains(app.activity.getString(R.string.add_user_already_have_title)) }
        // The refusal keeps the add screen open, and the list keeps its two accounts.
        assertTrue(app.screen() is AddUserFragment)
        assertEquals(sentCode, app.server.lastOtp("9787654321"))
        assertEquals(2, AppUser.users.size)
    }

    @Test
    fun editEmailThenLogOutTwice() {
        // The second account ends up current, so the first account's profile opens read-only,
        // without a save button and with the e-mail locked.
        signIn()
        addAccount("9787654321")
        // Another account's profile opens read-only.
        userRow("9781234567").findViewById<View>(R.id.flEdit).performClick()
        app.waitForScreen<UserProfileFragment>()
        assertEquals(View.GONE, view<View>(R.id.tvSave).visibility)
        assertFalse(view<View>(R.id.etEmail).isEnabled)
        click(R.id.ivBack)

        openProfile()
        assertTrue(view<View>(R.id.etEmail).isEnabled)
        // digits drops the phone's formatting so only the number itself is compared.
        assertTrue(digits(view<TextView>(R.id.tvPhone).text).endsWith("9787654321"))
        view<EditText>(R.id.etEmail).setText("new@mail.test")
        click(R.id.tvSave)
        // Both the server's copy and the result dialog are awaited, since the dialog appears once
        // the reply is back.
        step("the saved e-mail") { app.server.account("9787654321")!!.email == "new@mail.test" && dialogText().isNotEmpty() }
        assertEquals("new@mail.test", AppUser.current()?.userData?.email)
        // The dialog is closed so that the next clicks reach the screen.
        ShadowDialog.getLatestDialog().dismiss()

        // The first logout leaves the other account, whose home is shown; the second leaves none
        // and returns to the welcome screen.
        logOutFromProfile()
        app.waitForScreen<MyWinFragment>()
        step("the remaining account") { shownPhone().endsWith("9781234567") }
        assertEquals(listOf("9781234567"), AppUser.users.map { it.userData?.login })

        openProfile()
        logOutFromProfile()
        app.waitForScreen<UnAuthorizedFragment>()
        assertTrue(AppUser.users.isEmpty())
    }

    @Test
    fun changePasswordRefusesWrongCurrent() {
        signIn()
        openProfile()
        click(R.id.btnChangePassword)
        app.waitForScreen<ChangePasswordFragment>()
        view<EditText>(R.id.etOldPassword).setText("wrong")
        view<EditText>(R.id.etNewPassword).setText("secret77")
        view<EditText>(R.id.etNewPasswordAgain).setText("secret7")
        // The button stays disabled until the new password and its repeat match: secret77 against
        // secret7 is refused before any request.
        assertFalse(view<View>(R.id.btnChangePassword).isEnabled)
        view<EditText>(R.id.etNewPasswordAgain).setText("secret77")
        assertTrue(view<View>(R.id.btnChangePassword).isEnabled)

        click(R.id.btnChangePassword)
        // A wrong current password is refused by a dialog, and the server keeps the old password.
        step("the refusal") { dialogText().contains("Неверный") }
        assertEquals("demo1234", app.server.account("9781234567")!!.password)
        assertTrue(app.screen() is ChangePasswordFragment)
        ShadowDialog.getLatestDialog().dismiss()

        view<EditText>(R.id.etOldPassword).setText("demo1234")
        click(R.id.btnChangePassword)
        // Success returns to the profile, with the new password stored on the server.
        app.waitForScreen<UserProfileFragment>()
        assertEquals("secret77", app.server.account("9781234567")!!.password)
    }

    @Test
    fun createPasswordAfterSmsSignIn() {
        // An SMS sign-in leaves isPasswordSet false, so the profile's password button opens
        // CreatePasswordFragment, which asks for no current password.
        signIn("9787654321", null)
        assertFalse(AppUser.current()!!.userData!!.isPasswordSet)
        openProfile()
        click(R.id.btnChangePassword)
        app.waitForScreen<CreatePasswordFragment>()
        view<EditText>(R.id.etNewPassword).setText("first1")
        view<EditText>(R.id.etNewPasswordAgain).setText("first1")
        click(R.id.btnChangePassword)
        app.waitForScreen<UserProfileFragment>()
        assertEquals("first1", app.server.account("9787654321")!!.password)
        assertTrue(AppUser.current()!!.userData!!.isPasswordSet)
        // With a password now set, the profile offers to change it.
        click(R.id.btnChangePassword)
        app.waitForScreen<ChangePasswordFragment>()
    }

    @Test
    fun pinOnAndOffInSecurity() {
        signIn()
        openSettings()
        click(R.id.ivSecurity)
        app.waitForScreen<UserSecurityFragment>()
        // Setting isChecked fires the switch's listener as a user toggle would, and turning it on
        // opens the PIN screen for creation.
        pinSwitch().isChecked = true
        app.waitForScreen<PinCodeFragment>()
        val confirm = app.activity.getString(R.string.login_pin_code_confirm)
        listOf(R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4).forEach(::click)
        step("the PIN confirmation") { view<TextView>(R.id.tvStatus).text == confirm }
        // The second four digits confirm; matching entries save the PIN and go back to the
        // security screen with the switch on.
        listOf(R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4).forEach(::click)
        app.waitForScreen<UserSecurityFragment>()
        assertTrue(AppUser.secure.isUsePinCode)
        assertEquals("1234", AppUser.secure.code)
        assertTrue(pinSwitch().isChecked)

        pinSwitch().isChecked = false
        // Checked at once with no wait: turning the switch off clears the PIN flag and code right
        // away, without any screen.
        assertFalse(AppUser.secure.isUsePinCode)
        assertEquals("", AppUser.secure.code)
        assertFalse(pinSwitch().isChecked)
    }

    /** AppUser's multi-account rules: repeated logins, switching, and logging out one or all. */
    @Test
    fun appUserAccountRules() {
        val users = AppUser.shared
        users.login("9781234567", AccessToken("t1", 1), data(1, "9781234567"))
        users.login("+7 (978) 765-43-21", AccessToken("t2", 1), data(2, "9787654321"))
        // The same number written another way is not added again, and keeps its first token.
        users.login("8 978 765 43 21", AccessToken("t3", 1), data(2, "9787654321"))
        // The repeated number is not added again, so the list stays newest first: ids 2, then 1.
        assertEquals(listOf(2, 1), AppUser.users.map { it.userData?.id })
        assertEquals("t2", AppUser.current()?.accessToken?.token)

        // The switch lands on the stored user with id 1 even though the login passed differs; the
        // order stays 2, 1 and Hawk's copy matches it.
        users.changeUser(User(data(1, "other")))
        assertEquals(listOf(false, true), AppUser.users.map { it.isLogin })
        assertEquals(listOf(2, 1), Hawk.get<List<User>>("listOfUser").map { it.userData?.id })

        users.logout()
        assertEquals(2, AppUser.current()?.userData?.id)
        assertEquals(1, AppUser.users.size)
        users.login("9781234567", AccessToken("t4", 1), data(1, "9781234567"))
        // isAll removes every account at once, including the one just added back.
        users.logout(isAll = true)
        assertNull(AppUser.current())
        assertTrue(Hawk.get<List<User>>("listOfUser").isEmpty())
    }

    /**
     * Builds user data with the password flag set and an empty e-mail.
     */
    private fun data(id: Int, login: String) = UserData(id, "User $id", true, login, "")

    /** Welcome → login by password (or by SMS when no password is given) → skip the PIN offer → home. */
    private fun signIn(phone: String = "9781234567", password: String? = "demo1234") {
        // Set before launch, so the code entered on the SMS screen is read from lastOtp.
        app.server.echoOtp = false
        app.launch()
        // The first screen gets a longer 30-second wait, covering the app's start-up.
        app.waitForScreen<UnAuthorizedFragment>(30_000)
        click(R.id.btnLogin)
        app.waitForScreen<LoginByPasswordFragment>()
        view<EditText>(R.id.etPhone).setText(phone)
        click(R.id.btnNext)
        // With a password, the same screen reveals its password field; without one, the number
        // goes to the SMS screen and the last code sent to it is entered.
        if (password != null) {
            step("the password field") { view<View>(R.id.llButtons).visibility == View.VISIBLE }
            view<EditText>(R.id.etPassword).setText(password)
            click(R.id.btnLogin)
        } else {
            app.waitForScreen<LoginBySmsFragment>()
            view<EditText>(R.id.etOtp).setText(app.server.lastOtp(phone))
            click(R.id.btnNext)
        }
        app.waitForScreen<PinCodeFragment>()
        // Skipping the PIN offer leads home with no PIN set.
        click(R.id.tvSkip)
        app.waitForScreen<MyWinFragment>()
        step("the signed-in user") { shownPhone().endsWith(phone) }
    }

    /** Users list → add → a number without a password signs in by the SMS code the stand-in sent. */
    private fun addAccount(phone: String) {
        openUsers().requireView().findViewById<View>(R.id.btnAdd).performClick()
        app.waitForScreen<AddUserFragment>()
        view<EditText>(R.id.etPhone).setText(phone)
        click(R.id.btnNext)
        app.waitForScreen<AddUserConfirmFragment>()
        // The new account is confirmed with the last code the server recorded for that number.
        view<EditText>(R.id.etOtp).setText(app.server.lastOtp(phone))
        click(R.id.btnNext)
        step("the added account's home") { app.screen() is MyWinFragment && shownPhone().endsWith(phone) }
    }

    private fun openUsers(): UsersDialog {
        val home = app.waitForScreen<MyWinFragment>()
        click(R.id.vUserView)
        // The dialog is added to the home fragment's parent manager, so the wait ends only once it
        // is found there with its view created, and the cast relies on that.
        step("the users list") { home.parentFragmentManager.findFragmentByTag("UserDialog.TAG")?.view != null }
        return home.parentFragmentManager.findFragmentByTag("UserDialog.TAG") as UsersDialog
    }

    private fun userRow(phone: String): View {
        // No layout pass runs on its own here, so the list is measured and laid out at 1080 by
        // 1920 to create its rows; first throws when no row's digits end with the phone.
        val rows = openUsers().requireView().findViewById<RecyclerView>(R.id.rvUsers).also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) }
        return (0 until rows.childCount).map { rows.getChildAt(it) }.first { digits(it.findViewById<TextView>(R.id.tvPhone).text).endsWith(phone) }
    }

    private fun openSettings() {
        app.waitForScreen<MyWinFragment>()
        click(R.id.ivSettings)
        app.waitForScreen<SettingsFragment>()
    }

    private fun openProfile() {
        openSettings()
        click(R.id.ivProfile)
        app.waitForScreen<UserProfileFragment>()
    }

    private fun logOutFromProfile() {
        click(R.id.btnLogout)
        step("the logout dialog") { dialogText().isNotEmpty() }
        // btnOrange is the dialog's confirm button, which carries out the logout.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOrange).performClick()
    }

    /**
     * The switch sits inside the ItemView ivCode, so it is looked up in two steps.
     */
    private fun pinSwitch() = view<ItemView>(R.id.ivCode).findViewById<SwitchMaterial>(R.id.sSwitch)

    /**
     * Empty whenever the screen is not MyWinFragment or has no view yet, so a step condition built
     * on it keeps waiting instead of throwing.
     */
    private fun shownPhone() = (app.screen() as? MyWinFragment)?.view?.let { digits(it.findViewById<View>(R.id.vUserView).findViewById<TextView>(R.id.tvPhone).text) }.orEmpty()

    private fun digits(text: CharSequence?) = text.toString().filter(Char::isDigit)

    /**
     * Empty when no dialog is showing; otherwise the title and description joined, where a missing
     * view adds nothing.
     */
    private fun dialogText(): String = ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)?.let { d ->
        listOf(R.id.tvTitle, R.id.tvDescription).joinToString(" ") { d.findViewById<TextView>(it)?.text ?: "" }.trim()
    }.orEmpty()

    private fun <T : View> view(id: Int): T = app.screen()!!.requireView().findViewById<T>(id)

    private fun click(id: Int) {
        view<View>(id).performClick()
    }

    /** Like AppRobolectric.waitFor, also moving the clock on so that view animations end. */
    private fun step(what: String, condition: () -> Boolean) = app.waitFor(what) {
        // Each poll moves the clock 100 ms, 60 ms more than the waits in SignInJobsTest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }
}
