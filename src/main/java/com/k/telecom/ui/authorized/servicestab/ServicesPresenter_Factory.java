/*
 * Builds ServicesPresenter objects in two stages: the repository and tab router go to the
 * constructor, then the base router, context and data stash are set through
 * BasePresenter_MembersInjector. The five providers are kept in the order the constructor and
 * create() take them. Each get() call draws from every provider once, so the result reflects how
 * each provider is scoped.
 */
package com.k.telecom.ui.authorized.servicestab;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.network.repository.ServiceRepository;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class ServicesPresenter_Factory implements Factory<ServicesPresenter> {
  public final Provider<ServiceRepository> repositoryProvider;

  /**
   * Two Router providers are held: this one feeds the constructor, while routerProvider fills the
   * base class field. Swapping them in create() would still compile yet hand each Router to the
   * other slot.
   */
  public final Provider<Router> tabRouterProvider;

  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public ServicesPresenter_Factory(
      Provider<ServiceRepository> repositoryProvider,
      Provider<Router> tabRouterProvider,
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.repositoryProvider = repositoryProvider;
    this.tabRouterProvider = tabRouterProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public ServicesPresenter get() {
    // Constructor arguments are resolved first, so the repository and tab router are present while
    // the constructor runs, unlike the three base fields set afterwards.
    ServicesPresenter instance = newInstance(repositoryProvider.get(), tabRouterProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    return instance;
  }

  public static ServicesPresenter_Factory create(
      Provider<ServiceRepository> repositoryProvider,
      Provider<Router> tabRouterProvider,
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    return new ServicesPresenter_Factory(
        repositoryProvider,
        tabRouterProvider,
        routerProvider,
        contextProvider,
        dataStashProvider);
  }

  public static ServicesPresenter newInstance(ServiceRepository repository, Router tabRouter) {
    return new ServicesPresenter(repository, tabRouter);
  }
}
