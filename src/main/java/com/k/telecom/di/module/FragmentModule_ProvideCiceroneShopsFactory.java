/*
 * Supplies a Cicerone<Router> from FragmentModule.provideCiceroneShops and rejects null. Nothing
 * is cached, so each get() repeats the module call, and any reuse of one Cicerone must come from
 * outside this class.
 */
package com.k.telecom.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class FragmentModule_ProvideCiceroneShopsFactory implements Factory<Cicerone<Router>> {
  public final FragmentModule module;

  public FragmentModule_ProvideCiceroneShopsFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Cicerone<Router> get() {
    return provideCiceroneShops(module);
  }

  public static FragmentModule_ProvideCiceroneShopsFactory create(FragmentModule module) {
    return new FragmentModule_ProvideCiceroneShopsFactory(module);
  }

  /**
   * Shared by get() and by callers holding only the module; a null result throws
   * NullPointerException with the message below.
   */
  public static Cicerone<Router> provideCiceroneShops(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideCiceroneShops(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
