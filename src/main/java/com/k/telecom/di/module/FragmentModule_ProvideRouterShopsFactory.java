/*
 * Supplies a Router by fetching a Cicerone<Router> from ciceroneProvider on each get() and passing
 * it to FragmentModule.provideRouterShops, with a null result rejected. Neither this factory nor
 * the shops NavigatorHolder factory caches, so sharing a Cicerone rests on the Providers given to
 * them.
 */
package com.k.telecom.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class FragmentModule_ProvideRouterShopsFactory implements Factory<Router> {
  public final FragmentModule module;

  /**
   * Asked anew on every get(), so a Provider that returns fresh objects yields a fresh Cicerone
   * each time.
   */
  public final Provider<Cicerone<Router>> ciceroneProvider;

  public FragmentModule_ProvideRouterShopsFactory(FragmentModule module,
      Provider<Cicerone<Router>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public Router get() {
    return provideRouterShops(module, ciceroneProvider.get());
  }

  public static FragmentModule_ProvideRouterShopsFactory create(FragmentModule module,
      Provider<Cicerone<Router>> ciceroneProvider) {
    return new FragmentModule_ProvideRouterShopsFactory(module, ciceroneProvider);
  }

  /**
   * A null from the module raises NullPointerException with the message below.
   */
  public static Router provideRouterShops(FragmentModule instance, Cicerone<Router> cicerone) {
    return Preconditions.checkNotNull(instance.provideRouterShops(cicerone), "Cannot return null from a non-@Nullable @Provides method");
  }
}
