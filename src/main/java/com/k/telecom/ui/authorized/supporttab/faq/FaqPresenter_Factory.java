/*
 * Creates a FaqPresenter from five Providers. The tab Router and the InfoRepository go to its
 * constructor, and then the router, context and DataStash fields from the base presenter are
 * filled through BasePresenter_MembersInjector. create only stores the providers, and each get
 * runs construction followed by the three field injections, yielding a new presenter per call.
 */
package com.k.telecom.ui.authorized.supporttab.faq;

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
public final class FaqPresenter_Factory implements Factory<FaqPresenter> {
  // Declared before the repository provider to match the constructor, which takes the tab Router
  // first, the opposite of CallCenterPresenter_Factory.
  public final Provider<Router> tabRouterProvider;

  public final Provider<InfoRepository> repositoryProvider;

  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public FaqPresenter_Factory(Provider<Router> tabRouterProvider,
      Provider<InfoRepository> repositoryProvider, Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    this.tabRouterProvider = tabRouterProvider;
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public FaqPresenter get() {
    // The tab Router is fetched before the repository because arguments are evaluated left to
    // right. Both must succeed before any base field is set.
    FaqPresenter instance = newInstance(tabRouterProvider.get(), repositoryProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    return instance;
  }

  public static FaqPresenter_Factory create(Provider<Router> tabRouterProvider,
      Provider<InfoRepository> repositoryProvider, Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    return new FaqPresenter_Factory(tabRouterProvider, repositoryProvider, routerProvider, contextProvider, dataStashProvider);
  }

  // Constructs the presenter only. A caller using this directly must set the router, context and
  // DataStash itself, for example with FaqPresenter_MembersInjector.
  public static FaqPresenter newInstance(Router tabRouter, InfoRepository repo) {
    return new FaqPresenter(tabRouter, repo);
  }
}
