/*
 * Creates an AuthorizedPresenter in two steps: constructor injection with the main-tab Router and
 * an AuthRepository, then field injection of the router, context and DataStash that
 * BasePresenter_MembersInjector sets. The two Router providers are separate, so the constructor's
 * router and the base-class router field may be different objects. Every get() builds a new
 * presenter and resolves all five providers.
 */
package com.k.telecom.ui.authorized;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.network.repository.AuthRepository;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class AuthorizedPresenter_Factory implements Factory<AuthorizedPresenter> {
  public final Provider<Router> mainTabRouterProvider;

  public final Provider<AuthRepository> repositoryProvider;

  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public AuthorizedPresenter_Factory(Provider<Router> mainTabRouterProvider,
      Provider<AuthRepository> repositoryProvider, Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    this.mainTabRouterProvider = mainTabRouterProvider;
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public AuthorizedPresenter get() {
    // The base fields are assigned only after the constructor returns, so code in the
    // AuthorizedPresenter constructor sees router, context and dataStash still unset.
    AuthorizedPresenter instance = newInstance(mainTabRouterProvider.get(), repositoryProvider.get());
    // Order here is router, context, dataStash; a provider that fails partway leaves the presenter
    // only partly filled and it is never returned.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    return instance;
  }

  public static AuthorizedPresenter_Factory create(Provider<Router> mainTabRouterProvider,
      Provider<AuthRepository> repositoryProvider, Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    return new AuthorizedPresenter_Factory(mainTabRouterProvider, repositoryProvider, routerProvider, contextProvider, dataStashProvider);
  }

  /**
   * Runs only the constructor; a presenter obtained this way has no router, context or DataStash
   * until members are injected separately.
   */
  public static AuthorizedPresenter newInstance(Router mainTabRouter,
      AuthRepository repository) {
    return new AuthorizedPresenter(mainTabRouter, repository);
  }
}
