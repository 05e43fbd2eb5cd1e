/*
 * Builds a SplashPresenter in two steps: the constructor receives the InfoRepository, then the
 * router, context and data stash are set through the BasePresenter field setters. The four
 * providers are stored at construction, and each get() call asks all four again, so every call
 * yields a new presenter with freshly fetched dependencies.
 */
package com.k.telecom.ui.splash;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.network.repository.InfoRepository;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  public final Provider<InfoRepository> repositoryProvider;

  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public SplashPresenter_Factory(Provider<InfoRepository> repositoryProvider,
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public SplashPresenter get() {
    // Constructor injection has to come first because the field setters need an existing instance
    // to write into; until the three calls below run, the base fields are still unset.
    SplashPresenter instance = newInstance(repositoryProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    return instance;
  }

  public static SplashPresenter_Factory create(Provider<InfoRepository> repositoryProvider,
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    return new SplashPresenter_Factory(repositoryProvider, routerProvider, contextProvider, dataStashProvider);
  }

  /**
   * Static and provider-free, so code that already holds a repository can build the presenter
   * directly; the router, context and data stash are then left for that caller to set.
   */
  public static SplashPresenter newInstance(InfoRepository repository) {
    return new SplashPresenter(repository);
  }
}
