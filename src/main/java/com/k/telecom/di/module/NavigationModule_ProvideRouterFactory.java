/*
 * Supplies a Router by fetching a Cicerone<Router> from ciceroneProvider and passing it to
 * NavigationModule.provideRouter, with a null result rejected. As neither this factory nor the
 * NavigatorHolder factory caches, any shared Cicerone must come from the Providers they receive.
 */
package com.k.telecom.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class NavigationModule_ProvideRouterFactory implements Factory<Router> {
  public final NavigationModule module;

  /**
   * Asked anew on every get(), so each call may see a different Cicerone.
   */
  public final Provider<Cicerone<Router>> ciceroneProvider;

  public NavigationModule_ProvideRouterFactory(NavigationModule module,
      Provider<Cicerone<Router>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public Router get() {
    return provideRouter(module, ciceroneProvider.get());
  }

  public static NavigationModule_ProvideRouterFactory create(NavigationModule module,
      Provider<Cicerone<Router>> ciceroneProvider) {
    return new NavigationModule_ProvideRouterFactory(module, ciceroneProvider);
  }

  /**
   * A null from the module turns into a NullPointerException with the message below.
   */
  public static Router provideRouter(NavigationModule instance, Cicerone<Router> cicerone) {
    return Preconditions.checkNotNull(instance.provideRouter(cicerone), "Cannot return null from a non-@Nullable @Provides method");
  }
}
