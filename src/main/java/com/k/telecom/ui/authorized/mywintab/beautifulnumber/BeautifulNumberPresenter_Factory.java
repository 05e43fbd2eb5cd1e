/*
 * Builds a BeautifulNumberPresenter in two phases. get() calls newInstance with a tab Router, a
 * UserRepository and an RxBus, in that constructor order. It then sets the router, context and
 * data-stash members that come from the base presenter, through BasePresenter_MembersInjector. Six
 * providers are stored at construction, each queried once per get(), and create wraps them
 * unchanged.
 */
package com.k.telecom.ui.authorized.mywintab.beautifulnumber;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.network.repository.UserRepository;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;
import com.k.telecom.utils.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class BeautifulNumberPresenter_Factory implements Factory<BeautifulNumberPresenter> {
  /**
   * Kept separate from routerProvider: this Router feeds the constructor, the other fills the base
   * presenter's router member, and the two Router types make them easy to swap by mistake.
   */
  public final Provider<Router> tabRouterProvider;

  public final Provider<UserRepository> repositoryProvider;

  public final Provider<RxBus> rxBusProvider;

  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public BeautifulNumberPresenter_Factory(
      Provider<Router> tabRouterProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<RxBus> rxBusProvider,
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.tabRouterProvider = tabRouterProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxBusProvider = rxBusProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public BeautifulNumberPresenter get() {
    // The argument order must match the BeautifulNumberPresenter constructor, tab router first and
    // RxBus last, and the base members are still unset while it runs.
    BeautifulNumberPresenter instance =
        newInstance(tabRouterProvider.get(), repositoryProvider.get(), rxBusProvider.get());
    // These three writes need the constructed instance, so they must follow newInstance, and their
    // own order does not affect one another because each sets a different member.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    return instance;
  }

  public static BeautifulNumberPresenter_Factory create(
      Provider<Router> tabRouterProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<RxBus> rxBusProvider,
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    return new BeautifulNumberPresenter_Factory(
        tabRouterProvider, repositoryProvider, rxBusProvider, routerProvider, contextProvider,
        dataStashProvider);
  }

  /**
   * Creates the presenter from its three constructor dependencies alone, leaving router, context
   * and dataStash unset until an injector fills them.
   */
  public static BeautifulNumberPresenter newInstance(Router tabRouter, UserRepository repository,
      RxBus rxBus) {
    return new BeautifulNumberPresenter(tabRouter, repository, rxBus);
  }
}
