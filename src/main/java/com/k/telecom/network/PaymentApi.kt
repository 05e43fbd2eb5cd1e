/*
 * Retrofit interface for card payments. charge, auth and post3ds POST argument objects as JSON
 * bodies. checkPayment sends form fields. All four return raw JsonObjects and take no
 * Authorization header.
 */
package com.k.telecom.network

import com.google.gson.JsonObject
import com.k.telecom.network.paymentargs.PayRequestArgs
import com.k.telecom.network.paymentargs.Post3dsRequestArgs

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface PaymentApi {

    /**
     * The type argument is sent as Content-Type and defaults to JSON; the converter serializes
     * args as the body.
     */
    @POST("api/v1/cloudPayment/payments/cards/charge")
    fun charge(@Header("Content-Type") type: String = "application/json",
               @Body args: PayRequestArgs): Single<JsonObject>

    @POST("api/v1/cloudPayment/payments/cards/auth")
    fun auth(@Header("Content-Type") type: String = "application/json",
             @Body args: PayRequestArgs): Single<JsonObject>

    @POST("api/v1/cloudPayment/payments/cards/post3ds")
    fun post3ds(@Header("Content-Type") type: String = "application/json",
                @Body args: Post3dsRequestArgs): Single<JsonObject>

    /**
     * The amount and card type are sent as form strings, with no JSON header.
     */
    @FormUrlEncoded
    @POST("api/v1/functionality/payment/check")
    fun checkPayment(@Field("phone") phone: String,
                     @Field("amount") amount: String,
                     @Field("card_type") card_type: String
                     ): Single<JsonObject>



}
