/*
 * Checks without any screen the rules sign-in rests on: phone strings cleaned to ten digits and
 * formatted, AppUser's ordered user list with one logged-in entry, and secure settings edits that
 * merge. Each test clears the in-memory list first, and the user-list checks read Hawk's
 * "listOfUser" directly, so they test what was persisted and not only memory.
 */
package com.k.telecom

import com.k.telecom.data.login.AccessToken
import com.k.telecom.data.user.User
import com.k.telecom.data.user.UserData
import com.k.telecom.ui.AppUser
import com.k.telecom.utils.extensions.clearPhoneNumber
import com.k.telecom.utils.extensions.formatPhoneNumberWithPlus
import com.k.telecom.utils.extensions.formatPhoneToMask
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules sign-in rests on: phone normalising and formatting, the stored users and the secure settings. */
@RunWith(RobolectricTestRunner::class)
class SignInRulesTest {

    @Before
    fun freshProcess() = AppUser.users.clear()

    @Test
    fun phoneNumbers_normalisedFromEveryWrittenForm() {
        // Every written form, with a 7 or 8 country prefix or with none, reduces to the same ten
        // digits; the input doubles as the failure message, so a failure names the form.
        listOf("+7 (978) 123-45-67", "8 978 123 45 67", "79781234567", "978 123 45 67", "(978)1234567")
            .forEach { assertEquals(it, "9781234567", it.clearPhoneNumber()) }
        assertEquals("", "".clearPhoneNumber())
        assertEquals("+7 (978) 123-45-67", "8 978 123-45-67".formatPhoneNumberWithPlus())
        // The mask hides the middle digits and keeps the last two.
        assertEquals("+7 (978) ***-**-67", "9781234567".formatPhoneToMask())
    }

    @Test
    fun users_loginSwitchLogout() {
        val first = UserData(1, "A", true, "9781234567", "")
        val second = UserData(2, "B", false, "9787654321", "")
        AppUser.shared.login("978 123 45 67", AccessToken("t1", 0), first)
        AppUser.shared.login("+7 978 765-43-21", AccessToken("t2", 0), second)
        assertEquals("t2", AppUser.current()!!.accessToken!!.token)
        // The newest login goes first in the stored list: ids 2, then 1.
        assertEquals(listOf(2, 1), stored().map { it.userData!!.id })

        // The same number written another way is the same user: nothing is added or replaced.
        AppUser.shared.login("89781234567", AccessToken("t3", 0), first)
        assertEquals(2, stored().size)
        assertEquals("t2", AppUser.current()!!.accessToken!!.token)

        // Switching changes only the isLogin flags; the stored order stays 2, 1.
        AppUser.shared.changeUser(User(first))
        assertEquals(1, AppUser.current()!!.userData!!.id)
        assertEquals(listOf(false, true), stored().map { it.isLogin })

        // Logging out removes the current user and makes the one remaining entry current; a second
        // logout empties the list.
        AppUser.shared.logout()
        assertEquals(2, AppUser.current()!!.userData!!.id)
        assertEquals(listOf(2), stored().map { it.userData!!.id })
        AppUser.shared.logout()
        assertNull(AppUser.current())
        assertTrue(stored().isEmpty())
    }

    @Test
    fun secure_editKeepsWhatIsNotNamed() {
        assertFalse(AppUser.secure.isUsePinCode)
        AppUser.shared.editSecure(code = "1234", isUsePinCode = true)
        // An edit naming only isUseBio keeps the code and PIN flag set before it.
        AppUser.shared.editSecure(isUseBio = true)
        AppUser.secure.run {
            assertEquals("1234", code)
            assertTrue(isUsePinCode)
            assertTrue(isUseBio)
        }
    }

    private fun stored() = Hawk.get<List<User>>("listOfUser")
}
