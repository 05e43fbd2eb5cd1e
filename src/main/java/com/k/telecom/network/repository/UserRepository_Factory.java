/*
 * Builds a UserRepository from a MobileApi and a DataStash taken from the two stored providers;
 * get() calls newInstance, which runs the constructor, so each get() produces a new repository.
 */
package com.k.telecom.network.repository;

import com.k.telecom.data.DataStash;
import com.k.telecom.network.MobileApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  public final Provider<MobileApi> apiProvider;

  public final Provider<DataStash> dataStashProvider;

  public UserRepository_Factory(Provider<MobileApi> apiProvider,
      Provider<DataStash> dataStashProvider) {
    this.apiProvider = apiProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public UserRepository get() {
    // The api provider is resolved before the dataStash provider, matching the constructor's
    // parameter order.
    return newInstance(apiProvider.get(), dataStashProvider.get());
  }

  public static UserRepository_Factory create(Provider<MobileApi> apiProvider,
      Provider<DataStash> dataStashProvider) {
    return new UserRepository_Factory(apiProvider, dataStashProvider);
  }

  /**
   * Usable without providers, for example when both dependencies are already in hand.
   */
  public static UserRepository newInstance(MobileApi api, DataStash dataStash) {
    return new UserRepository(api, dataStash);
  }
}
