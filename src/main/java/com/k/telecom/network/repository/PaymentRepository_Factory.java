/*
 * Builds a PaymentRepository from the PaymentApi that apiProvider yields; get() constructs a new
 * repository on every call.
 */
package com.k.telecom.network.repository;

import com.k.telecom.network.PaymentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentRepository_Factory implements Factory<PaymentRepository> {
  public final Provider<PaymentApi> apiProvider;

  public PaymentRepository_Factory(Provider<PaymentApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentRepository get() {
    return newInstance(apiProvider.get());
  }

  public static PaymentRepository_Factory create(Provider<PaymentApi> apiProvider) {
    return new PaymentRepository_Factory(apiProvider);
  }

  /**
   * Plain constructor call; no null check is made here on the passed PaymentApi.
   */
  public static PaymentRepository newInstance(PaymentApi api) {
    return new PaymentRepository(api);
  }
}
