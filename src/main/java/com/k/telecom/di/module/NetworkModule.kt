/*
 * Builds the network stack as singletons: an OkHttpClient from ServiceGenerator, one Retrofit on
 * top of it, and the MobileApi and PaymentApi interfaces created from that Retrofit, sharing its
 * base URL, Gson conversion and RxJava2 call adapter.
 */
package com.k.telecom.di.module

import android.content.Context
import com.k.telecom.BuildConfig
import com.k.telecom.network.MobileApi
import com.k.telecom.network.PaymentApi
import com.k.telecom.network.WebUrl
import com.k.telecom.network.mock.MobileApiMock
import com.k.telecom.tools.ServiceGenerator
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideApi(retrofit: Retrofit): MobileApi {
        // When the BuildConfig flag IS_MOCK_API is set, MobileApiMock is returned instead;
        // PaymentApi has no such switch.
        return if (BuildConfig.IS_MOCK_API) MobileApiMock() else retrofit.create(MobileApi::class.java)
    }

    @Provides
    @Singleton
    fun providePaymentApi(retrofit: Retrofit): PaymentApi {
        return retrofit.create(PaymentApi::class.java)
    }

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
            .baseUrl(WebUrl.BASE.value())
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    @Provides
    @Singleton
    fun provideOkHttpClient(context: Context): OkHttpClient = ServiceGenerator.generateSecureOkHttpClient(context)

}
