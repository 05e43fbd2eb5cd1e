/*
 * Builds a HistoryPresenter in two phases. get() first constructs it with an RxBus and a
 * UserRepository through newInstance. It then sets the router, context and data-stash members
 * declared on the base presenter, using BasePresenter_MembersInjector. The five providers are kept
 * from construction and each is asked for a value on every get(), while create is the static entry
 * point that wraps them.
 */
package com.k.telecom.ui.authorized.historytab;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.network.repository.UserRepository;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;
import com.k.telecom.utils.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class HistoryPresenter_Factory implements Factory<HistoryPresenter> {
  public final Provider<RxBus> rxBusProvider;

  public final Provider<UserRepository> repositoryProvider;

  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public HistoryPresenter_Factory(
      Provider<RxBus> rxBusProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.rxBusProvider = rxBusProvider;
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public HistoryPresenter get() {
    // Constructor dependencies come first and base-presenter members are written only after the
    // object exists, so router, context and dataStash are still unset while the HistoryPresenter
    // constructor runs.
    HistoryPresenter instance =
        newInstance(rxBusProvider.get(), repositoryProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    return instance;
  }

  public static HistoryPresenter_Factory create(
      Provider<RxBus> rxBusProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    return new HistoryPresenter_Factory(
        rxBusProvider, repositoryProvider, routerProvider, contextProvider, dataStashProvider);
  }

  /**
   * Lets a caller that already holds both constructor dependencies build the presenter without
   * providers, but the result has none of the base members set.
   */
  public static HistoryPresenter newInstance(RxBus rxBus, UserRepository repository) {
    return new HistoryPresenter(rxBus, repository);
  }
}
