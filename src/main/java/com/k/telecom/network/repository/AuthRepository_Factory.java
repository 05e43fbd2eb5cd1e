/*
 * Builds an AuthRepository by pulling a MobileApi from apiProvider and calling the repository
 * constructor directly; get() creates a new repository every call.
 */
package com.k.telecom.network.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  public final Provider<com.k.telecom.network.MobileApi> apiProvider;

  public AuthRepository_Factory(Provider<com.k.telecom.network.MobileApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AuthRepository get() {
    return newInstance(apiProvider.get());
  }

  public static AuthRepository_Factory create(
      Provider<com.k.telecom.network.MobileApi> apiProvider) {
    return new AuthRepository_Factory(apiProvider);
  }

  /**
   * Only runs the constructor, with no field injection afterwards, so the repository depends only
   * on the passed MobileApi.
   */
  public static AuthRepository newInstance(com.k.telecom.network.MobileApi api) {
    return new AuthRepository(api);
  }
}
