/*
 * Creates RatesPresenter instances by calling the constructor through newInstance with a tab
 * router and a UserRepository, then setting the router, context and data stash on the base
 * presenter via BasePresenter_MembersInjector. Each get call consults all five providers and
 * returns a new object, and create simply wraps the public constructor.
 */
package com.k.telecom.ui.authorized.mywintab.rate.rates;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.network.repository.UserRepository;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class RatesPresenter_Factory implements Factory<RatesPresenter> {
  /**
   * This is a constructor argument, distinct from routerProvider, which fills the base field. Both
   * are typed Router, so mixing them up would still compile.
   */
  public final Provider<Router> tabRouterProvider;

  public final Provider<UserRepository> repositoryProvider;

  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public RatesPresenter_Factory(
      Provider<Router> tabRouterProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.tabRouterProvider = tabRouterProvider;
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public RatesPresenter get() {
    // Tab router first, repository second, matching the RatesPresenter constructor.
    RatesPresenter instance = newInstance(tabRouterProvider.get(), repositoryProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // After this line all three base fields are set; before it, only the constructor arguments
    // are.
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    return instance;
  }

  public static RatesPresenter_Factory create(
      Provider<Router> tabRouterProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    return new RatesPresenter_Factory(tabRouterProvider, repositoryProvider, routerProvider, contextProvider, dataStashProvider);
  }

  public static RatesPresenter newInstance(Router tabRouter, UserRepository repository) {
    return new RatesPresenter(tabRouter, repository);
  }
}
