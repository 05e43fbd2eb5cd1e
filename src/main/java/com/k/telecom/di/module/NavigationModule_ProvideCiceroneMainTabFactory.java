/*
 * Supplies a Cicerone<Router> from NavigationModule.provideCiceroneMainTab, a separate module
 * method from provideCicerone. Each get() calls that method again and rejects null, as nothing is
 * cached here.
 */
package com.k.telecom.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class NavigationModule_ProvideCiceroneMainTabFactory implements Factory<Cicerone<Router>> {
  public final NavigationModule module;

  public NavigationModule_ProvideCiceroneMainTabFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public Cicerone<Router> get() {
    return provideCiceroneMainTab(module);
  }

  public static NavigationModule_ProvideCiceroneMainTabFactory create(NavigationModule module) {
    return new NavigationModule_ProvideCiceroneMainTabFactory(module);
  }

  /**
   * Reachable without a factory instance; a null from the module becomes a NullPointerException
   * with the message below.
   */
  public static Cicerone<Router> provideCiceroneMainTab(NavigationModule instance) {
    return Preconditions.checkNotNull(instance.provideCiceroneMainTab(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
