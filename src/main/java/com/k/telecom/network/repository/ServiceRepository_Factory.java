/*
 * Builds a ServiceRepository from a MobileApi and a DataStash. get() resolves both providers,
 * MobileApi first, and hands them to newInstance, which calls the constructor; create() is the
 * entry point that stores the two providers.
 */
package com.k.telecom.network.repository;

import com.k.telecom.data.DataStash;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceRepository_Factory implements Factory<ServiceRepository> {
  public final Provider<com.k.telecom.network.MobileApi> apiProvider;

  public final Provider<DataStash> dataStashProvider;

  public ServiceRepository_Factory(Provider<com.k.telecom.network.MobileApi> apiProvider,
      Provider<DataStash> dataStashProvider) {
    this.apiProvider = apiProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public ServiceRepository get() {
    // Both providers are consulted on each call, so repeated get() calls yield distinct
    // repositories that may share one DataStash if its provider is scoped.
    return newInstance(apiProvider.get(), dataStashProvider.get());
  }

  public static ServiceRepository_Factory create(
      Provider<com.k.telecom.network.MobileApi> apiProvider,
      Provider<DataStash> dataStashProvider) {
    return new ServiceRepository_Factory(apiProvider, dataStashProvider);
  }

  /**
   * No members are injected after construction; the constructor receives everything the repository
   * gets from this factory.
   */
  public static ServiceRepository newInstance(com.k.telecom.network.MobileApi api,
      DataStash dataStash) {
    return new ServiceRepository(api, dataStash);
  }
}
