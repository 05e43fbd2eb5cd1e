/*
 * Builds a PaymentPresenter in two stages. The constructor arguments, the repository and the
 * RxBus, go through newInstance, and then the router, context and data stash are written through
 * BasePresenter_MembersInjector. Each get call asks all five providers afresh and returns a new
 * presenter. create and the public constructor are interchangeable ways to build the factory.
 */
package com.k.telecom.ui.authorized.mywintab.payments;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.network.repository.PaymentRepository;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;
import com.k.telecom.utils.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class PaymentPresenter_Factory implements Factory<PaymentPresenter> {
  public final Provider<PaymentRepository> repositoryProvider;

  public final Provider<RxBus> rxBusProvider;

  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public PaymentPresenter_Factory(
      Provider<PaymentRepository> repositoryProvider,
      Provider<RxBus> rxBusProvider,
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.repositoryProvider = repositoryProvider;
    this.rxBusProvider = rxBusProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public PaymentPresenter get() {
    // The constructor runs before the router, context and data stash are set, so the
    // PaymentPresenter constructor cannot read those base fields.
    PaymentPresenter instance = newInstance(repositoryProvider.get(), rxBusProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // All three base fields are set before the instance is returned, so callers of get receive it
    // fully populated.
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    return instance;
  }

  public static PaymentPresenter_Factory create(
      Provider<PaymentRepository> repositoryProvider,
      Provider<RxBus> rxBusProvider,
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    return new PaymentPresenter_Factory(repositoryProvider, rxBusProvider, routerProvider, contextProvider, dataStashProvider);
  }

  /**
   * This static helper can be used without a factory, but it sets none of the base fields.
   */
  public static PaymentPresenter newInstance(PaymentRepository repository, RxBus rxBus) {
    return new PaymentPresenter(repository, rxBus);
  }
}
