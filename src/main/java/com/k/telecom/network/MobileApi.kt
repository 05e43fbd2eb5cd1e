/*
 * Retrofit interface for the client backend covering login and one-time codes, passwords, the
 * profile, balance, tariffs, special numbers, informational content, services, feedback, history
 * export and app info. Every call returns an RxJava Single of a raw Gson JsonObject, so callers
 * parse responses themselves. Authenticated calls take the Authorization value as a per-call
 * argument rather than from an interceptor here.
 */
package com.k.telecom.network

import com.google.gson.JsonObject

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MobileApi {

    /**
     * FormUrlEncoded sends the Field values as a form body; the phone number goes under the field
     * name "login".
     */
    @FormUrlEncoded
    @POST("api/v1/client/auth/login")
    fun login(@Field("login") phone: String,
              @Field("password") password: String): Single<JsonObject>

    @FormUrlEncoded
    @POST("api/v1/client/auth/otp")
    fun sendOtp(@Field("login") phone: String): Single<JsonObject>

    /**
     * Only the code is sent, with no login or Authorization header.
     */
    @FormUrlEncoded
    @POST("api/v1/client/auth/otpcheck")
    fun checkOtp(@Field("otp") otp: String): Single<JsonObject>

    /**
     * Same shape as checkOtp, a bare code on a different path.
     */
    @FormUrlEncoded
    @POST("api/v1/client/auth/otpconfirm")
    fun confirmOtp(@Field("otp") otp: String): Single<JsonObject>

    /**
     * The bearer argument is sent exactly as given, so the caller must include any scheme prefix
     * the server needs.
     */
    @FormUrlEncoded
    @POST("api/v1/client/password/set")
    fun setPassword(@Header("Authorization") bearer: String,
                    @Field("password") password: String): Single<JsonObject>

    @FormUrlEncoded
    @POST("api/v1/client/auth/checkRegister")
    fun isUserRegister(@Field("login") phone: String): Single<JsonObject>

    /**
     * Both passwords travel as form fields next to the Authorization header.
     */
    @FormUrlEncoded
    @POST("api/v1/client/password/change")
    fun changePassword(@Header("Authorization") bearer: String,
                       @Field("current_password") currentPassword: String,
                       @Field("new_password") newPassword: String): Single<JsonObject>

    @GET("api/v1/client")
    fun getUser(@Header("Authorization") bearer: String): Single<JsonObject>

    /**
     * Same path as getUser, but POST with a form body; only the email can be sent.
     */
    @FormUrlEncoded
    @POST("api/v1/client")
    fun updateUser(@Header("Authorization") bearer: String,
                   @Field("email") email: String): Single<JsonObject>

    /**
     * Reads the balance path despite the method name.
     */
    @GET("api/v1/client/balance")
    fun getConsumable(@Header("Authorization") bearer: String): Single<JsonObject>

    @GET("api/v1/client/tariffs")
    fun getCurrentRate(@Header("Authorization") bearer: String): Single<JsonObject>

    @GET("api/v1/client/tariffs/available")
    fun getRates(@Header("Authorization") bearer: String): Single<JsonObject>

    @FormUrlEncoded
    @POST("api/v1/client/tariffs/change")
    fun changeRate(@Header("Authorization") bearer: String,
                   @Field("tariff_id") id: String): Single<JsonObject>

    /**
     * Retrofit leaves out a null Query, so search and category are sent only when given. encoded =
     * true sends the bracketed name as written instead of percent-encoding it; page 2 with
     * category 5 gives ?page=2&categories[0]=5.
     */
    @GET("api/v1/client/msisdn/beautiful")
    fun getBeautifulNumbers(
        @Header("Authorization") bearer: String,
        @Query("page") page: Int,
        @Query("search") search: String? = null,
        @Query(value = "categories[0]",
            encoded = true) category: Int? = null): Single<JsonObject>

    /**
     * Uses the same path as getBeautifulNumbers, but with POST and the chosen msisdn as a form
     * field.
     */
    @FormUrlEncoded
    @POST("api/v1/client/msisdn/beautiful")
    fun changeNumber(@Header("Authorization") bearer: String,
                     @Field("msisdn") number: String): Single<JsonObject>

    @GET("api/v1/informational/contacts")
    fun getContacts(@Header("Authorization") bearer: String): Single<JsonObject>

    /**
     * Needs no Authorization header, unlike contacts and offices.
     */
    @GET("api/v1/informational/faq")
    fun getFaq(): Single<JsonObject>

    @GET("api/v1/informational/offices")
    fun getOffices(@Header("Authorization") bearer: String): Single<JsonObject>

    @GET("api/v1/informational/best-offers")
    fun getOffers(): Single<JsonObject>

    @GET("api/v1/client/services")
    fun getServices(@Header("Authorization") bearer: String): Single<JsonObject>

    /**
     * There is no body. Retrofit percent-encodes id and status and puts them into the path as
     * segments.
     */
    @POST("api/v1/client/services/{id}/{status}")
    fun changeServiceStatus(@Header("Authorization") bearer: String,
                            @Path("id") id: String,
                            @Path("status") status: String): Single<JsonObject>

    /**
     * The question argument is sent under the field name "message".
     */
    @FormUrlEncoded
    @POST("api/v1/app/feedback")
    fun feedBack(@Header("Authorization") bearer: String,
                 @Field("email") email: String,
                 @Field("message") question: String): Single<JsonObject>

    /**
     * Dates are passed as strings, with no format checked here.
     */
    @FormUrlEncoded
    @POST("api/v1/client/history/export")
    fun orderHistory(@Header("Authorization") bearer: String,
                       @Field("email") email: String,
                       @Field("start_date") start_date: String,
                       @Field("finish_date") finish_date: String): Single<JsonObject>

    /**
     * App info is fetched without an Authorization header.
     */
    @GET("api/v1/app/info")
    fun getAppInfo(): Single<JsonObject>
}
