/*
 * Supplies a PaymentApi to the Dagger graph: get() asks retrofitProvider for a Retrofit on every
 * call and passes it, with the stored NetworkModule, to the static providePaymentApi, which calls
 * the module's own method and rejects a null result.
 */
package com.k.telecom.di.module;

import com.k.telecom.network.PaymentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePaymentApiFactory implements Factory<PaymentApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePaymentApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentApi get() {
    return providePaymentApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidePaymentApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePaymentApiFactory(module, retrofitProvider);
  }

  public static PaymentApi providePaymentApi(NetworkModule instance, Retrofit retrofit) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so no caller of get() ever receives a null PaymentApi.
    return Preconditions.checkNotNull(instance.providePaymentApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
