/*
 * Produces a ready CallCenterPresenter from five Providers. get first constructs the presenter
 * with an InfoRepository and the tab Router, the two values its constructor takes. It then fills
 * the router, context and DataStash fields declared on the base type through
 * BasePresenter_MembersInjector. Every get call yields a new presenter, because newInstance always
 * uses new, while the providers decide whether the dependencies inside are shared.
 */
package com.k.telecom.ui.authorized.supporttab.callcenter;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.network.repository.InfoRepository;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallCenterPresenter_Factory implements Factory<CallCenterPresenter> {
  // The constructor takes the repository first and the tab Router second, the reverse of
  // FaqPresenter_Factory, and newInstance keeps that order.
  public final Provider<InfoRepository> repositoryProvider;

  public final Provider<Router> tabRouterProvider;

  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public CallCenterPresenter_Factory(Provider<InfoRepository> repositoryProvider,
      Provider<Router> tabRouterProvider, Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    this.repositoryProvider = repositoryProvider;
    this.tabRouterProvider = tabRouterProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public CallCenterPresenter get() {
    // repositoryProvider.get() runs before tabRouterProvider.get() because Java evaluates
    // arguments left to right. If either call throws, no presenter is built.
    CallCenterPresenter instance = newInstance(repositoryProvider.get(), tabRouterProvider.get());
    // Base fields are set only after construction succeeds, in the order router, context, data
    // stash.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    return instance;
  }

  // Stores the five providers without calling any of them, so no dependency is resolved until get.
  public static CallCenterPresenter_Factory create(Provider<InfoRepository> repositoryProvider,
      Provider<Router> tabRouterProvider, Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    return new CallCenterPresenter_Factory(repositoryProvider, tabRouterProvider, routerProvider, contextProvider, dataStashProvider);
  }

  public static CallCenterPresenter newInstance(InfoRepository repository, Router tabRouter) {
    return new CallCenterPresenter(repository, tabRouter);
  }
}
