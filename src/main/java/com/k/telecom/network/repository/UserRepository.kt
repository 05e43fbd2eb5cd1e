/*
 * Wraps the MobileApi endpoints for the signed-in user's number, password, rate, email, balance,
 * beautiful-number search and offers, and turns their JSON replies into the app's model objects.
 * Most public methods read the current access token from AppUser, falling back to an empty string,
 * and pass the reply through the status and data-object extensions. They then map it with the
 * private parse helpers, subscribe on the io scheduler and deliver on the Android main thread. Any
 * required field that is absent makes a helper throw WebMessage.PARSE, which fails the whole
 * Single. Parsing reads units from dataStash, getOffers refills dataStash.offers and
 * getCurrentRate writes the parsed rate into AppUser.shared.
 */
package com.k.telecom.network.repository

import com.google.gson.JsonObject
import com.k.telecom.data.BalanceRest
import com.k.telecom.data.BeautifulNumber
import com.k.telecom.data.BeautifulNumberCategory
import com.k.telecom.data.Consumable
import com.k.telecom.data.DataStash
import com.k.telecom.data.Quota
import com.k.telecom.data.Rate
import com.k.telecom.data.RateDescription
import com.k.telecom.data.RateService
import com.k.telecom.data.stories.Offer
import com.k.telecom.network.MobileApi
import com.k.telecom.network.WebUrl
import com.k.telecom.ui.AppUser
import com.k.telecom.ui.dialogs.message.WebMessage
import com.k.telecom.utils.extensions.findUnit
import com.k.telecom.utils.extensions.formatMoneyValue
import com.k.telecom.utils.extensions.formatPhoneNumberWithoutPlus
import com.k.telecom.utils.extensions.toDate
import com.k.telecom.utils.extensions.parseList
import com.k.telecom.utils.extensions.completableStatus
import com.k.telecom.utils.extensions.singleParseDataObject
import com.k.telecom.utils.extensions.singleParseStatus

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * dataStash is read for unit names while parsing quotas and rate descriptions, and is written only
 * by getOffers.
 */
class UserRepository @Inject constructor(private val api: MobileApi, private val dataStash: DataStash): BaseRepository() {

    /**
     * The price is formatted with formatMoneyValue and then given a fixed currency suffix, so a
     * missing price throws before the suffix is added.
     */
    private fun parseBeautyCategory(json: JsonObject): BeautifulNumberCategory {
        return BeautifulNumberCategory(
                id = json.getAsJsonPrimitive("id")?.asInt ?: throw WebMessage.PARSE(),
                name = json.getAsJsonPrimitive("name")?.asString ?: throw WebMessage.PARSE(),
                price = "${json.getAsJsonPrimitive("price")?.asString?.formatMoneyValue()?: throw WebMessage.PARSE()} руб.")
    }

    /**
     * The offer's name comes from the "text" key and its url from "link". Slides come from
     * "sliders", so one malformed slide makes the whole offer fail.
     */
    private fun parseOffer(json: JsonObject): Offer {
        return Offer(id = json.getAsJsonPrimitive("id")?.asInt ?: throw WebMessage.PARSE(),
                img = "${WebUrl.FILES.value()}${json.getAsJsonPrimitive("img")?.asString ?: throw WebMessage.PARSE()}",
                name = json.getAsJsonPrimitive("text")?.asString ?: throw WebMessage.PARSE(),
                url = json.getAsJsonPrimitive("link")?.asString ?: throw WebMessage.PARSE(),
                slides = json.parseList("sliders").map { parseSlide(it) })
    }

    /**
     * The value and type stay raw strings. The unit text depends on what dataStash.units holds at
     * the moment the reply is parsed.
     */
    private fun parseQuota(json: JsonObject): Quota {
        // A missing unit_id throws, but an id that
        // findUnit cannot resolve gives empty units instead of failing.
        return Quota(value = json.getAsJsonPrimitive("value")?.asString?: throw WebMessage.PARSE(),
                unit = findUnit(dataStash.units, json.getAsJsonPrimitive("unit_id")?.asInt?: throw WebMessage.PARSE()) ?: "",
                type = json.getAsJsonPrimitive("type")?.asString?: throw WebMessage.PARSE())
    }

    private fun parseQuotas(json: JsonObject, keyParse: String): List<Quota> {
        return json.parseList(keyParse).map { parseQuota(it) }
    }

    /**
     * Only pdf is optional: the try also catches the PARSE thrown for a missing key, so a missing
     * or empty pdf gives null. For example, "" becomes null, while "a.pdf" becomes the FILES
     * prefix plus "a.pdf". Every other field, including each quota and service, is required.
     */
    private fun parseRate(json: JsonObject): Rate {
        return Rate(id = json.getAsJsonPrimitive("id")?.asInt ?: throw WebMessage.PARSE(),
                name = json.getAsJsonPrimitive("name")?.asString ?: throw WebMessage.PARSE(),
                description = json.getAsJsonPrimitive("description")?.asString ?: throw WebMessage.PARSE(),
                thumb = "${WebUrl.FILES.value()}${json.getAsJsonPrimitive("preview")?.asString ?: throw WebMessage.PARSE()}",
                logo = "${WebUrl.FILES.value()}${json.getAsJsonPrimitive("logo")?.asString ?: throw WebMessage.PARSE()}",
                quotas = parseQuotas(json, "quotas"),
                services = parseRateServices(json, "services"),
                pdf = try{json.getAsJsonPrimitive("pdf")?.asString ?: throw WebMessage.PARSE()} catch (e: Exception){null}?.takeIf { it.isNotEmpty() }?.let { "${WebUrl.FILES.value()}$it" })
    }

    /**
     * Uses the same unit lookup as parseQuota: a missing unit_id throws, but an unresolved one
     * yields an empty unit.
     */
    private fun parseRateDescriptions(json: JsonObject, keyParse: String): List<RateDescription> {
        return json.parseList(keyParse).map {
            RateDescription(value = it.getAsJsonPrimitive("value")?.asString?: throw WebMessage.PARSE(),
                    unit = findUnit(dataStash.units, it.getAsJsonPrimitive("unit_id")?.asInt?: throw WebMessage.PARSE()) ?: "",
                    title = it.getAsJsonPrimitive("title")?.asString?: throw WebMessage.PARSE())
        }
    }

    /**
     * Each service carries its own "descriptions" list, so an error in any nested description
     * fails the enclosing rate.
     */
    private fun parseRateServices(json: JsonObject, keyParse: String): List<RateService> {
        return json.parseList(keyParse).map {
            RateService(name = it.getAsJsonPrimitive("name")?.asString?: throw WebMessage.PARSE(),
                    details = parseRateDescriptions(it, "descriptions"))
        }
    }

    /**
     * The slide timer must be an integer. The background path gets the same FILES prefix as the
     * other images.
     */
    private fun parseSlide(json: JsonObject): Offer.Slide {
        return Offer.Slide(
                background = "${WebUrl.FILES.value()}${json.getAsJsonPrimitive("img")?.asString ?: throw WebMessage.PARSE()}",
                timer = json.getAsJsonPrimitive("timer")?.asInt ?: throw WebMessage.PARSE(),
                text = json.getAsJsonPrimitive("text")?.asString ?: throw WebMessage.PARSE())
    }

    /**
     * Success or failure is decided entirely by completableStatus; no payload is read.
     */
    fun changeNumber(number: String): Completable {
        return api.changeNumber(AppUser.current()?.accessToken?.token ?: "", number)
                .completableStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Status and data object are parsed only so their errors propagate. ignoreElement then drops
     * the object, so completion means both checks passed.
     */
    fun changePassword(currentPassword: String, newPassword: String): Completable {
        return api.changePassword(AppUser.current()?.accessToken?.token ?: "", currentPassword, newPassword)
                .singleParseStatus()
                .singleParseDataObject()
                .map { it }
                .ignoreElement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun changeRate(id: String): Completable {
        return api.changeRate(AppUser.current()?.accessToken?.token ?: "", id)
                .completableStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unlike the single-object calls, this one skips singleParseDataObject and reads the list
     * straight from the "data" key.
     */
    fun getAvailableRates(): Single<List<Rate>> {
        return api.getRates(AppUser.current()?.accessToken?.token ?: "")
                .singleParseStatus()
                .map { json ->
                    json.parseList("data").map { parseRate(it) }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The Triple holds the category list, the numbers on the requested page and the last page
     * index, in that order.
     */
    fun getBeautifulNumbers(page: Int, search: String? = null,
                            category: Int? = null): Single<Triple<List<BeautifulNumberCategory>, List<BeautifulNumber>, Int>> {
        return api.getBeautifulNumbers(AppUser.current()?.accessToken?.token ?: "", page, search, category)
                .singleParseStatus()
                .singleParseDataObject()
                .map { json ->
                    val categories = json.getAsJsonArray("categories").map { it.asJsonObject }.map { parseBeautyCategory(it) }.toMutableList().apply {
                        // A synthetic category with id 0 and an empty price is put first, so
                        // server categories [5, 7] become [0, 5, 7]. Because the lookup below
                        // searches this list, an item with category_id 0 matches the synthetic
                        // entry.
                        add(0, BeautifulNumberCategory(id = 0, name = "Все", price = ""))
                    }
                    val numbers = json.getAsJsonArray("items").map { it.asJsonObject }.map { json ->
                        val category_id = json.getAsJsonPrimitive("category_id")?.asInt ?: throw WebMessage.PARSE()
                        val msisdn = json.getAsJsonPrimitive("msisdn")?.asString?.formatPhoneNumberWithoutPlus() ?: throw WebMessage.PARSE()
                        // Items whose category_id matches no category get a null category and are
                        // dropped by the filter. For example, id 9 against [0, 5, 7] is removed
                        // from the result.
                        BeautifulNumber(categories.firstOrNull { it.id == category_id}, msisdn)
                    }.filter { it.category != null}
                    // Unlike the other fields here, these reads have no PARSE fallback. A missing
                    // pagination object or max_page therefore fails the Single with a
                    // null-dereference error instead of WebMessage.PARSE.
                    val maxPage = json.getAsJsonObject("pagination").getAsJsonPrimitive("max_page").asInt
                    Triple<List<BeautifulNumberCategory>, List<BeautifulNumber>, Int>(categories, numbers, maxPage)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Builds one Consumable: the balance string, the "at" time and one BalanceRest for each entry
     * in "remains".
     */
    fun getConsumable(): Single<Consumable> {
        return api.getConsumable(AppUser.current()?.accessToken?.token ?: "")
                .singleParseStatus()
                .singleParseDataObject()
                .map { json ->
                    val at = json.getAsJsonPrimitive("at")?.asString ?: throw WebMessage.PARSE()
                    val remains = json.parseList("remains").map {
                        val expires = it.getAsJsonPrimitive("expires")?.asString ?: throw WebMessage.PARSE()
                        val name = it.getAsJsonPrimitive("name")?.asString ?: throw WebMessage.PARSE()
                        // The remaining amount is read as a Double, while the balance below stays
                        // a String.
                        val value = it.getAsJsonPrimitive("value")?.asDouble ?: throw WebMessage.PARSE()
                        val expiresDate = expires.toDate()
                        val isMain = it.getAsJsonPrimitive("is_main")?.asBoolean ?: throw WebMessage.PARSE()
                        // Each remain needs a nested quota object; if it is absent the call fails
                        // before parseQuota runs.
                        val quota = parseQuota(it.getAsJsonObject("quota"))
                        BalanceRest(description = name, value = value,  expires = expiresDate, isMain = isMain, quota = quota)
                    }
                    Consumable(value = json.getAsJsonPrimitive("balance")?.asString ?: throw WebMessage.PARSE(),
                            at = at.toDate(),
                            quotas = remains)
                }
                .map { it }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The map step runs upstream of observeOn, so both parsing and the AppUser update happen on an
     * io thread.
     */
    fun getCurrentRate(): Single<Rate> {
        return api.getCurrentRate(AppUser.current()?.accessToken?.token ?: "")
                .singleParseStatus()
                .singleParseDataObject()
                .map {
                    parseRate(it).apply {
                        // The shared rate info is updated only after parseRate succeeds; a parse
                        // error leaves it unchanged.
                        AppUser.shared.editRateInfo(this)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * This is the only call that sends no access token.
     */
    fun getOffers(): Single<List<Offer>> {
        return api.getOffers()
                .singleParseStatus()
                .map { json ->
                    json.parseList("data").map { parseOffer(it) }.also { offers ->
                        dataStash.offers.apply {
                            // The stash is cleared and refilled only after every offer has parsed,
                            // so a parse error leaves the previous offers in place.
                            clear()
                            addAll(offers)
                        }
                    }
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The email and both dates are forwarded exactly as given; no format is checked here.
     */
    fun orderHistory(email: String, startDate: String, endDate: String): Completable {
        return api.orderHistory(AppUser.current()?.accessToken?.token ?: "", email, startDate, endDate)
                .completableStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Works like changePassword: the returned data object is validated and then discarded, so only
     * success or error reaches the caller.
     */
    fun updateUser(email: String): Completable {
        return api.updateUser(AppUser.current()?.accessToken?.token ?: "", email)
                .singleParseStatus()
                .singleParseDataObject()
                .map { it }
                .map { it }
                .ignoreElement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
