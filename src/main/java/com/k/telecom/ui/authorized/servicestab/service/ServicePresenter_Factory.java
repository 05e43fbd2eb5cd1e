/*
 * Builds ServicePresenter objects: get() passes the tab router and repository to the constructor,
 * then sets the inherited router, context and data stash fields through
 * BasePresenter_MembersInjector. The constructor parameter order here is the reverse of
 * ServicesPresenter_Factory, with the tab router first. The fields, create() and newInstance all
 * follow that order.
 */
package com.k.telecom.ui.authorized.servicestab.service;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.network.repository.ServiceRepository;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class ServicePresenter_Factory implements Factory<ServicePresenter> {
  /**
   * Both tabRouterProvider and routerProvider yield Router, so type checking cannot catch them
   * being swapped. The first goes to the constructor, the second into the base field.
   */
  public final Provider<Router> tabRouterProvider;

  public final Provider<ServiceRepository> repositoryProvider;

  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public ServicePresenter_Factory(
      Provider<Router> tabRouterProvider,
      Provider<ServiceRepository> repositoryProvider,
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
  public ServicePresenter get() {
    // One get() on each provider per call; with unscoped providers, two presenters would receive
    // distinct routers and repositories.
    ServicePresenter instance = newInstance(tabRouterProvider.get(), repositoryProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    return instance;
  }

  public static ServicePresenter_Factory create(
      Provider<Router> tabRouterProvider,
      Provider<ServiceRepository> repositoryProvider,
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    return new ServicePresenter_Factory(
        tabRouterProvider,
        repositoryProvider,
        routerProvider,
        contextProvider,
        dataStashProvider);
  }

  public static ServicePresenter newInstance(Router tabRouter, ServiceRepository repository) {
    return new ServicePresenter(tabRouter, repository);
  }
}
