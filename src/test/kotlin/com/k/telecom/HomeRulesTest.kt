/*
 * Checks, without starting the app, the rules the home screens rest on. Server replies and
 * transport failures go through singleParseStatus to typed errors, and groupIfNeed folds them into
 * a few groups. Quota numbers are converted and formatted. ConsumablesView and ProgressView are
 * built on a plain themed activity and checked through their child views. envelope and outcome
 * together let each test state a status code and read the error that comes out.
 */
package com.k.telecom

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.k.telecom.control.ConsumablesView
import com.k.telecom.control.RoundProgressBar
import com.k.telecom.control.progress.ProgressView
import com.k.telecom.data.BalanceRest
import com.k.telecom.data.Quota
import com.k.telecom.network.data.BAD_OTP
import com.k.telecom.network.data.BAD_REQUEST
import com.k.telecom.network.data.CLIENT_NOT_FOUND
import com.k.telecom.network.data.DEFAULT_ERROR
import com.k.telecom.network.data.FORBIDDEN
import com.k.telecom.network.data.INVALID_PASSWORD
import com.k.telecom.network.data.NOT_ENOUGH_MONEY
import com.k.telecom.network.data.NOT_FOUND
import com.k.telecom.network.data.NO_NETWORK
import com.k.telecom.network.data.ONLY_PHYSICAL
import com.k.telecom.network.data.RATE_NOT_AVAILABLE
import com.k.telecom.network.data.RATE_NOT_FOUND
import com.k.telecom.network.data.REFRESHED
import com.k.telecom.network.data.REFRESHED_WITH_SETTINGS
import com.k.telecom.network.data.SERVICE_IS_NOT_ALLOWED
import com.k.telecom.network.data.SERVICE_IS_YET_ORDERED
import com.k.telecom.network.data.SERVICE_NOT_FOUND
import com.k.telecom.network.data.UNAUTHORIZED
import com.k.telecom.network.data.UNKNOWN
import com.k.telecom.network.data.BaseNetException
import com.k.telecom.network.data.groupIfNeed
import com.k.telecom.ui.dialogs.message.WebMessage
import com.k.telecom.utils.extensions.convertToGb
import com.k.telecom.utils.extensions.formatConsumable
import com.k.telecom.utils.extensions.singleParseStatus
import io.reactivex.Single
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.time.Duration
import java.util.Date
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import retrofit2.HttpException
import retrofit2.Response

/** The rules the home jobs rest on: server status codes to errors and their grouping; quota formatting, the quota card and the error view. */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {

    /**
     * Builds the server's reply shape with the given status code. A null description leaves the
     * key out, as in {"status":{"status_code":1}}.
     */
    private fun envelope(code: Int, description: String? = "Описание"): JsonObject = JsonParser.parseString(
        """{"data":{},"status":{"status_code":$code${description?.let { ",\"description\":\"$it\"" } ?: ""}}}""").asJsonObject

    /** What the app's response chain ends with for a reply or a transport failure. */
    private fun outcome(reply: Single<JsonObject>): Throwable? = reply.singleParseStatus().test().errors().firstOrNull()

    @Test
    fun statusCodesMapToErrorsAndGroups() {
        // Pairs of error and group: codes 12 and 16 both mean no money, and codes the app does not
        // know, such as 5 or 99, become UNKNOWN, grouped as REFRESHED.
        val expected = mapOf(
            1 to (BAD_REQUEST::class to DEFAULT_ERROR::class), 2 to (UNAUTHORIZED::class to UNAUTHORIZED::class),
            3 to (FORBIDDEN::class to DEFAULT_ERROR::class), 4 to (NOT_FOUND::class to DEFAULT_ERROR::class),
            11 to (CLIENT_NOT_FOUND::class to CLIENT_NOT_FOUND::class), 12 to (NOT_ENOUGH_MONEY::class to NOT_ENOUGH_MONEY::class),
            13 to (SERVICE_NOT_FOUND::class to DEFAULT_ERROR::class), 14 to (SERVICE_IS_YET_ORDERED::class to DEFAULT_ERROR::class),
            15 to (SERVICE_IS_NOT_ALLOWED::class to DEFAULT_ERROR::class), 16 to (NOT_ENOUGH_MONEY::class to NOT_ENOUGH_MONEY::class),
            17 to (RATE_NOT_AVAILABLE::class to DEFAULT_ERROR::class), 18 to (RATE_NOT_FOUND::class to DEFAULT_ERROR::class),
            19 to (ONLY_PHYSICAL::class to ONLY_PHYSICAL::class), 20 to (INVALID_PASSWORD::class to INVALID_PASSWORD::class),
            21 to (BAD_OTP::class to BAD_OTP::class), 5 to (UNKNOWN::class to REFRESHED::class), 99 to (UNKNOWN::class to REFRESHED::class))
        val actual = expected.keys.associateWith { code ->
            val error = outcome(Single.just(envelope(code))) as BaseNetException
            error::class to error.groupIfNeed()::class
        }
        assertEquals(expected, actual)

        // The server's description is what the user reads, also after grouping; UNKNOWN drops it.
        val badRequest = outcome(Single.just(envelope(1, "Неверный e-mail"))) as BaseNetException
        assertEquals("Неверный e-mail", badRequest.description)
        // Grouping keeps both the original message and the server's description. Only the type
        // changes.
        assertEquals(listOf(badRequest.message, "Неверный e-mail"), badRequest.groupIfNeed().let { listOf(it.message, it.description) })
        // For UNKNOWN the server's text "Сбой" is replaced by UNKNOWN's own description.
        assertEquals(UNKNOWN().description, (outcome(Single.just(envelope(99, "Сбой"))) as BaseNetException).description)

        // Code 0 passes; a code without a description is a parse error.
        assertEquals(null, outcome(Single.just(envelope(0))))
        // A failing code must come with a description; without it the reply counts as malformed.
        assertEquals(WebMessage.PARSE::class, outcome(Single.just(envelope(1, null)))!!::class)
    }

    @Test
    fun transportAndHttpFailuresMapToErrors() {
        // The three ways a connection can fail all become NO_NETWORK, grouped as
        // REFRESHED_WITH_SETTINGS.
        listOf(UnknownHostException(), ConnectException(), SocketTimeoutException()).forEach {
            val error = outcome(Single.error(it)) as BaseNetException
            assertEquals(NO_NETWORK::class to REFRESHED_WITH_SETTINGS::class, error::class to error.groupIfNeed()::class)
        }
        // A non-2xx reply is read through its error body.
        val body = ResponseBody.create(MediaType.get("application/json"), envelope(12, "Недостаточно средств").toString())
        // The error comes from the code inside the body, 12, with its description, not from the
        // HTTP status 400.
        val error = outcome(Single.error(HttpException(Response.error<Any>(400, body)))) as BaseNetException
        assertEquals(NOT_ENOUGH_MONEY::class to "Недостаточно средств", error::class to error.description)
    }

    @Test
    fun quotaValuesShowInMbOrGbAndWithoutEmptyFractions() {
        // Below 1024 the value stays in МБ. From 1024 up it is divided by 1024, so 1536 gives 1.5
        // ГБ and 5120 gives 5 ГБ. A numeric string is accepted too.
        assertEquals(listOf(1023.0 to "МБ", 1.0 to "ГБ", 1.5 to "ГБ", 5.0 to "ГБ"),
            listOf(1023.0.convertToGb(), 1024.convertToGb(), "1536".convertToGb(), 5120.convertToGb()))
        // Whole values lose their ".0". Others keep one decimal, so 1/3 gives "0.3".
        assertEquals(listOf("5", "300", "0", "1.5", "0.3"), listOf(5.0, 300.0, 0.0, 1.5, 1.0 / 3).map { it.formatConsumable() })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun consumablesCardGroupsRemainsByType() {
        val card = ConsumablesView(themedActivity())
        // value is what is left. Quota's first string is the package size: "-1" is unlimited and
        // "-2" follows the tariff.
        fun rest(value: Double, quota: String, unit: String, type: String) = BalanceRest("", value, Date(), Quota(quota, unit, type), true)

        // Minutes: 100 + 50 = 150. Internet: 1536 + 512 = 2048 MB = 2 ГБ left, of 5120 + 1024 =
        // 6144 MB.
        card.dataSource(listOf(rest(100.0, "100", "мин.", "phone"), rest(50.0, "50", "мин.", "call"), rest(0.0, "-1", "SMS", "sms"),
            rest(1536.0, "5120", "МБ", "internet"), rest(512.0, "1024", "МБ", "internet")), false)
        // phone and call add up; an unlimited package makes the group unlimited; internet adds up in GB.
        assertEquals(listOf("150", "мин."), card.quota(R.id.qpvMinutes).take(2))
        assertEquals(View.VISIBLE to View.GONE, card.findViewById<View>(R.id.qpvSms).let {
            it.findViewById<View>(R.id.ivInfinity).visibility to it.findViewById<View>(R.id.tvValue).visibility })
        assertEquals(listOf("2", "ГБ"), card.quota(R.id.qpvInternet).take(2))
        // The ring shows the share left, not the share used: 2048 / 6144 = 33.3 %, read as 33.
        assertEquals(33, card.findViewById<View>(R.id.qpvInternet).findViewById<RoundProgressBar>(R.id.rpbProgress).progress.toInt())

        // No packages of a type: that group follows the tariff; a failed load shows the retry.
        card.dataSource(emptyList(), false)
        // The third text of a quota card is tvTime.
        assertEquals("Согласно тарифу", card.quota(R.id.qpvSms)[2])
        // Null means the load failed, which differs from an empty list.
        card.dataSource(null, false)
        assertEquals(View.VISIBLE to View.GONE, card.findViewById<View>(R.id.cvRefresh).visibility to card.findViewById<View>(R.id.llContent).visibility)

        // A package "according to the tariff" (-2) animates to an empty ring, like a group without packages.
        card.dataSource(listOf(rest(50.0, "-2", "мин.", "phone")), true)
        // Two seconds of the looper's clock lets the ring animation finish before the pixels are
        // compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(card.ring(R.id.qpvMinutes).sameAs(card.ring(R.id.qpvSms)))
    }

    @Test
    fun errorViewShowsTheDescriptionOfEachError() {
        val progress = ProgressView(themedActivity())
        progress.errorLoading(CLIENT_NOT_FOUND(null))
        // A second error replaces the first one's text in the same view.
        progress.errorLoading(NO_NETWORK())
        assertEquals(View.VISIBLE to NO_NETWORK().description, progress.findViewById<TextView>(R.id.tvDescription).let { it.visibility to it.text.toString() })
    }

    /**
     * The custom views read the app theme's attributes, so a bare activity gets AppTheme before
     * they are built.
     */
    private fun themedActivity() = Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }

    private fun View.ring(id: Int): Bitmap = findViewById<View>(id).findViewById<RoundProgressBar>(R.id.rpbProgress).let { bar ->
        bar.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 100, 100)
        Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).also { bar.draw(Canvas(it)) }
    }

    private fun View.quota(id: Int) = findViewById<View>(id).let { q -> listOf(R.id.tvValue, R.id.tvUnit, R.id.tvTime).map { q.findViewById<TextView>(it).text.toString() } }
}
