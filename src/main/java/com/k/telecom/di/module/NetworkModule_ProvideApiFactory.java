/*
 * Supplies the MobileApi by taking a Retrofit from retrofitProvider and passing it to
 * NetworkModule.provideApi, with a null result rejected. Nothing is cached, so each get() asks for
 * a Retrofit and calls the module again.
 */
package com.k.telecom.di.module;

import com.k.telecom.network.MobileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiFactory implements Factory<MobileApi> {
  public final NetworkModule module;

  /**
   * Queried on every get(), so the Retrofit used is whatever the provider returns then.
   */
  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MobileApi get() {
    return provideApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiFactory(module, retrofitProvider);
  }

  /**
   * Usable without a factory instance when a Retrofit is already at hand; a null from the module
   * raises NullPointerException.
   */
  public static MobileApi provideApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
