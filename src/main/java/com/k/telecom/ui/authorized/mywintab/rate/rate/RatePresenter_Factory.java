/*
 * Produces RatePresenter objects. newInstance passes a tab router and a UserRepository to the
 * constructor, and then the router, context and data stash are injected into the base-presenter
 * fields. Every get call draws fresh values from all five providers and returns a new instance.
 */
package com.k.telecom.ui.authorized.mywintab.rate.rate;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.network.repository.UserRepository;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class RatePresenter_Factory implements Factory<RatePresenter> {
  /**
   * Feeds the constructor's tabRouter argument. It is kept apart from routerProvider, which fills
   * the base-class field, and because both supply a Router, swapping them would still compile.
   */
  public final Provider<Router> tabRouterProvider;

  public final Provider<UserRepository> repositoryProvider;

  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public RatePresenter_Factory(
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
  public RatePresenter get() {
    // The argument order matches the RatePresenter constructor: tab router first, repository
    // second.
    RatePresenter instance = newInstance(tabRouterProvider.get(), repositoryProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The base fields are set only after construction, so the constructor must not rely on them.
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    return instance;
  }

  public static RatePresenter_Factory create(
      Provider<Router> tabRouterProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    return new RatePresenter_Factory(tabRouterProvider, repositoryProvider, routerProvider, contextProvider, dataStashProvider);
  }

  public static RatePresenter newInstance(Router tabRouter, UserRepository repository) {
    return new RatePresenter(tabRouter, repository);
  }
}
