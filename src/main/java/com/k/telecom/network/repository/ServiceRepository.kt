/*
 * Loads the current user's services from MobileApi and turns the "data" array into Service
 * objects, and sends enable or disable requests for one service. Both calls send the current
 * user's access token, or an empty string when there is no user or token. They subscribe on the io
 * scheduler and deliver on the Android main thread. Parsing looks up each unit id in the units
 * held by DataStash, and an unmatched id leaves the unit name empty.
 */
package com.k.telecom.network.repository

import com.google.gson.JsonObject
import com.k.telecom.data.DataStash
import com.k.telecom.data.Service
import com.k.telecom.network.MobileApi
import com.k.telecom.ui.AppUser
import com.k.telecom.utils.extensions.completableStatus
import com.k.telecom.utils.extensions.findUnit
import com.k.telecom.utils.extensions.parse
import com.k.telecom.utils.extensions.parseMaybe
import com.k.telecom.utils.extensions.singleParseStatus
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ServiceRepository @Inject constructor(val api : MobileApi, val dataStash: DataStash) : BaseRepository() {

    private fun parseServices(json: JsonObject, keyParse: String): List<Service> {

        // The key must hold an array of objects, since each element is read with asJsonObject.
        val jsonArray = json.getAsJsonArray(keyParse)

        return jsonArray.map {
            it.asJsonObject
        }.map { obj ->
            // A numeric string such as "12" also reads as 12, but a non-numeric one throws.
            val unitId = obj.parse<Int>("unit_id")

            val unitName =
                findUnit(dataStash.units,
                    unitId
                ) ?: ""
            //find categories
            val categories = obj.getAsJsonArray("categories")
                .map { it.asJsonPrimitive.asInt }

            //find service status
            val statusId = obj.parse<Int>("status_id")

            // Ids 1, 3 and 4 count as connected, 0 and 2 as disconnected, and any other value as
            // blocked; for example, status_id 2 gives DISCONNECTED.
            val status = when (statusId) {
                0 -> Service.STATUS.DISCONNECTED
                1 -> Service.STATUS.CONNECTED
                4 -> Service.STATUS.CONNECTED
                2 -> Service.STATUS.DISCONNECTED
                3 -> Service.STATUS.CONNECTED
                else -> Service.STATUS.BLOCKED
            }

            // Only CONNECTED becomes true in the last argument, so disconnected and blocked
            // services both arrive as false.
            Service(
                obj.parse<Int>("id"),
                // The name is read with asString, so a number arrives as its text form.
                obj.parse<String>("name"),
                obj.parse<Int>("price"),

                unitName, categories,
                obj.parseMaybe<String>("description"),
                obj.parseMaybe<String>("conditions"),
                obj.parseMaybe<String>("area"),
                status == Service.STATUS.CONNECTED
            )
        }
    }

    /**
     * The flag is sent as the word "enable" or "disable", together with the service id as a
     * string.
     */
    fun changeStatus(id: String,isEnable: Boolean): Completable =
        api.changeServiceStatus(
            AppUser.current()
                ?.accessToken?.token ?: "",id,if (isEnable) "enable" else "disable"
        ).completableStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun getServices(): Single<List<Service>> =
        api.getServices(
            AppUser.current()
                ?.accessToken?.token ?: ""
        ).singleParseStatus().map {
            // Runs only after singleParseStatus has emitted the response object, and reads the
            // services from its "data" key.
            parseServices(it, "data")
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
