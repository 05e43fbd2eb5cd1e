/*
 * Builds an InfoRepository from a MobileApi and a DataStash, each pulled from its own provider
 * when get() runs. create() wraps the two providers, and newInstance lets callers bypass providers
 * entirely by passing ready instances.
 */
package com.k.telecom.network.repository;

import com.k.telecom.data.DataStash;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoRepository_Factory implements Factory<InfoRepository> {
  public final Provider<com.k.telecom.network.MobileApi> apiProvider;

  public final Provider<DataStash> dataStashProvider;

  public InfoRepository_Factory(Provider<com.k.telecom.network.MobileApi> apiProvider,
      Provider<DataStash> dataStashProvider) {
    this.apiProvider = apiProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public InfoRepository get() {
    // The MobileApi provider is resolved before the DataStash provider, and both are asked again
    // on every call, so a fresh repository results each time.
    return newInstance(apiProvider.get(), dataStashProvider.get());
  }

  public static InfoRepository_Factory create(
      Provider<com.k.telecom.network.MobileApi> apiProvider,
      Provider<DataStash> dataStashProvider) {
    return new InfoRepository_Factory(apiProvider, dataStashProvider);
  }

  /**
   * Argument order must match the InfoRepository constructor: api first, then dataStash.
   */
  public static InfoRepository newInstance(com.k.telecom.network.MobileApi api,
      DataStash dataStash) {
    return new InfoRepository(api, dataStash);
  }
}
