/*
 * Loads app settings, contacts, FAQ entries and offices from MobileApi and sends feedback, turning
 * each JSON response into data objects in RxJava chains. Every chain first checks the response
 * status, then reads fields through the primitive helper, which fails the whole stream with
 * WebMessage.PARSE when a required field is missing. Work is subscribed on Schedulers.io() and
 * results are delivered on the Android main thread. getAppInfo, getContacts and getOffices also
 * replace the matching collections in the shared DataStash, while getFaq and sendFeedback leave it
 * untouched.
 */
package com.k.telecom.network.repository

import com.google.gson.JsonObject
import com.k.telecom.data.AppInfo
import com.k.telecom.data.Contact
import com.k.telecom.data.DataStash
import com.k.telecom.data.Office
import com.k.telecom.data.Question
import com.k.telecom.data.WorkDay
import com.k.telecom.network.MobileApi
import com.k.telecom.ui.AppUser
import com.k.telecom.ui.dialogs.message.WebMessage
import com.k.telecom.utils.extensions.completableStatus
import com.k.telecom.utils.extensions.parseList
import com.k.telecom.utils.extensions.singleParseDataObject
import com.k.telecom.utils.extensions.singleParseStatus
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class InfoRepository @Inject constructor(private val api: MobileApi,
                                         private val dataStash: DataStash) : BaseRepository() {

    // Reads a primitive field of the requested type; a missing field is a parse error
    private inline fun <reified T> JsonObject.primitive(name: String): T {
        // Only these five types are supported; any other T fails with UNKNOWN. A missing field
        // throws PARSE.
        // The cast holds because each branch yields exactly the type that T::class matched.
        return when (T::class) {
            String::class -> (getAsJsonPrimitive(name) ?: throw WebMessage.PARSE()).asString ?: throw WebMessage.PARSE()
            Boolean::class -> (getAsJsonPrimitive(name) ?: throw WebMessage.PARSE()).asBoolean
            Int::class -> (getAsJsonPrimitive(name) ?: throw WebMessage.PARSE()).asInt
            Long::class -> (getAsJsonPrimitive(name) ?: throw WebMessage.PARSE()).asLong
            Double::class -> (getAsJsonPrimitive(name) ?: throw WebMessage.PARSE()).asDouble
            else -> throw WebMessage.UNKNOWN()
        } as T
    }

    /**
     * Reads the array called name from obj and builds one item per element from its int "id" and
     * string "name" via function. One element missing either field fails the whole list. For
     * example, [{"id":3,"name":"X"}] with AppInfo.Unit gives [Unit(3, "X")].
     */
    private fun <T> parseAppInfo(obj: JsonObject, name: String, function: (Int, String) -> T): List<T> {
        // The lambda parameter obj shadows the outer one, so the field reads below apply to each
        // array element.
        return obj.parseList(name).map { obj ->
            val id = obj.primitive<Int>("id")
            val title = obj.primitive<String>("name")

            return@map function(id, title)
        }
    }

    /**
     * The stash writes are wrapped in a Completable on Schedulers.single(), so they run on that
     * one shared thread rather than on the io thread doing the parsing.
     */
    private fun save(appInfo: AppInfo): Completable {
        return Completable.fromAction {
            dataStash.paymentUrl = appInfo.paymentUrl
            dataStash.isASMode = appInfo.asMode
            dataStash.faqCategories.clear()
            dataStash.faqCategories.addAll(appInfo.faqCategories)
            // A category with id 0 and the label "Все" is put at index 0 after the server list is
            // copied in, so the list always starts with it. A server category that also has id 0
            // would be kept next to it.
            dataStash.faqCategories.add(0, AppInfo.QuestionCategory(0, "Все"))
            // Units get no extra leading entry, unlike the two category lists.
            dataStash.units.clear()
            dataStash.units.addAll(appInfo.units)
            dataStash.servicesCategories.clear()
            dataStash.servicesCategories.addAll(appInfo.servicesCategories)
            dataStash.servicesCategories.add(0, AppInfo.ServiceCategory(0, "Все"))
        }
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The order is status check, then extracting the data object, then parsing, then save. Any
     * parse failure errors the Completable before save runs, so DataStash keeps its previous
     * values.
     */
    fun getAppInfo(): Completable {
        return api.getAppInfo()
            .singleParseStatus()
            .singleParseDataObject()
            .map { obj ->
                val general = obj.getAsJsonObject("general") ?: throw parseException
                val categories = obj.getAsJsonObject("categories") ?: throw parseException
                val paymentUrl = general.primitive<String>("payment_url")
                val asMode = general.primitive<Boolean>("AS_mod")
                val units = parseAppInfo(categories, "units") { id, title ->
                    AppInfo.Unit(id, title)
                }
                val serviceCategories = parseAppInfo(categories, "services_categories") { id, title ->
                    AppInfo.ServiceCategory(id, title)
                }
                val faqCategories = parseAppInfo(categories, "faq_categories") { id, title ->
                    AppInfo.QuestionCategory(id, title)
                }

                return@map AppInfo(paymentUrl, asMode, units, serviceCategories, faqCategories)
            }
            .flatMapCompletable { save(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getContacts(): Single<List<Contact>> {
        // With no current user or no token, an empty string is sent as the token.
        val token = AppUser.current()?.accessToken?.token ?: ""

        return api.getContacts(token)
            .singleParseStatus()
            .map { json ->
                return@map json.parseList("data").map { obj ->
                    val type = obj.primitive<String>("type")
                    val title = obj.primitive<String>("title")
                    val description = obj.primitive<String>("description")
                    return@map Contact(type, title, description)
                }
            }
            .map { list ->
                dataStash.contacts.clear()
                dataStash.contacts.addAll(list)
                return@map list
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unlike the other fetches, this sends no token and stores nothing in DataStash.
     */
    fun getFaq(): Single<List<Question>> {
        return api.getFaq()
            .singleParseStatus()
            .map { json ->
                return@map json.parseList("data").map { obj ->
                    val id = obj.primitive<Int>("id")
                    val title = obj.primitive<String>("question")
                    val text = obj.primitive<String>("answer")
                    // Each entry of the "categories" array is read as an int, so a Question keeps
                    // only numeric category ids.
                    val categories = obj.getAsJsonArray("categories").map { category -> category.asJsonPrimitive.asInt }
                    Question(id, title, text, categories)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getOffices(): Single<List<Office>> {
        val token = AppUser.current()?.accessToken?.token ?: ""

        return api.getOffices(token)
            .singleParseStatus()
            .map { json ->
                return@map json.parseList("data").map { obj ->
                    val workDays = obj.parseList("work_time").map { obj ->
                        val weekDay = obj.primitive<String>("week_day")
                        // "hours" is optional. Any exception while reading it gives null instead
                        // of failing the office, so {"week_day":"Sat"} becomes WorkDay("Sat",
                        // null).
                        val hours = try {
                            obj.primitive<String>("hours")
                        } catch (ex: Exception) {
                            null
                        }
                        return@map WorkDay(weekDay, hours)
                    }
                    val address = obj.primitive<String>("address")
                    // Coordinates are required doubles, and a missing one fails the whole office
                    // list.
                    val latitude = obj.primitive<Double>("lat")
                    val longitude = obj.primitive<Double>("lng")
                    // "phone" is optional in the same way as "hours".
                    val phone = try {
                        obj.primitive<String>("phone")
                    } catch (ex: Exception) {
                        null
                    }
                    val type = obj.primitive<String>("type")
                    return@map Office(address, latitude, longitude, workDays, phone, type)
                }
            }
            .map { list ->
                dataStash.offices.clear()
                dataStash.offices.addAll(list)

                return@map list
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Only the response status is checked. No body is parsed and nothing is stored, so the
     * Completable completes or errors purely on that status.
     */
    fun sendFeedback(email: String, message: String): Completable {
        val token = AppUser.current()?.accessToken?.token ?: ""

        return api.feedBack(token, email, message)
            .completableStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
