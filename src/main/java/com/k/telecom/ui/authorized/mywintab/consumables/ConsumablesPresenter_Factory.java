/*
 * Creates a ConsumablesPresenter from five providers. The tab router and user repository go into
 * the constructor, while a second router, the context and the data stash are injected afterwards
 * through BasePresenter_MembersInjector. Every get call queries all five providers and returns a
 * new presenter, and no presenter is kept between calls.
 */
package com.k.telecom.ui.authorized.mywintab.consumables;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.network.repository.UserRepository;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class ConsumablesPresenter_Factory implements Factory<ConsumablesPresenter> {
  /**
   * Has the same Router type as routerProvider but is a separate provider. The tab router is a
   * constructor argument, while routerProvider fills the base presenter's router field. Swapping
   * the two when wiring this factory would give the presenter the wrong router in each role.
   */
  public final Provider<Router> tabRouterProvider;

  public final Provider<UserRepository> repositoryProvider;

  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public ConsumablesPresenter_Factory(Provider<Router> tabRouterProvider,
      Provider<UserRepository> repositoryProvider, Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    this.tabRouterProvider = tabRouterProvider;
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public ConsumablesPresenter get() {
    // The constructor runs with only the tab router and the repository. The base fields stay unset
    // until the three injections below.
    ConsumablesPresenter instance = newInstance(tabRouterProvider.get(), repositoryProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    return instance;
  }

  public static ConsumablesPresenter_Factory create(Provider<Router> tabRouterProvider,
      Provider<UserRepository> repositoryProvider, Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    return new ConsumablesPresenter_Factory(tabRouterProvider, repositoryProvider, routerProvider, contextProvider, dataStashProvider);
  }

  /**
   * Yields a presenter with only its constructor arguments. Its base fields remain unset unless
   * ConsumablesPresenter_MembersInjector is applied.
   */
  public static ConsumablesPresenter newInstance(Router tabRouter, UserRepository repository) {
    return new ConsumablesPresenter(tabRouter, repository);
  }
}
