/*
 * Supplies a Router by fetching a Cicerone<Router> from ciceroneProvider and handing it to
 * NavigationModule.provideRouterMainTab, rejecting null. Its partner is the main-tab
 * NavigatorHolder factory; both caching nothing, they work on one Cicerone only if their Providers
 * return the same object.
 */
package com.k.telecom.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class NavigationModule_ProvideRouterMainTabFactory implements Factory<Router> {
  public final NavigationModule module;

  /**
   * Read on every get() and never kept here.
   */
  public final Provider<Cicerone<Router>> ciceroneProvider;

  public NavigationModule_ProvideRouterMainTabFactory(NavigationModule module,
      Provider<Cicerone<Router>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public Router get() {
    return provideRouterMainTab(module, ciceroneProvider.get());
  }

  public static NavigationModule_ProvideRouterMainTabFactory create(NavigationModule module,
      Provider<Cicerone<Router>> ciceroneProvider) {
    return new NavigationModule_ProvideRouterMainTabFactory(module, ciceroneProvider);
  }

  /**
   * Static path for callers that already hold a Cicerone; a null result throws
   * NullPointerException.
   */
  public static Router provideRouterMainTab(NavigationModule instance,
      Cicerone<Router> cicerone) {
    return Preconditions.checkNotNull(instance.provideRouterMainTab(cicerone), "Cannot return null from a non-@Nullable @Provides method");
  }
}
