/*
 * Supplies a NavigatorHolder by fetching a Cicerone<Router> from ciceroneProvider and handing it
 * to FragmentModule.provideNavigatorHolderShops, then rejecting a null result. The matching router
 * factory takes its Cicerone the same way, so whether holder and router come from one Cicerone
 * depends only on the Provider passed to each.
 */
package com.k.telecom.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class FragmentModule_ProvideNavigatorHolderShopsFactory implements Factory<NavigatorHolder> {
  public final FragmentModule module;

  /**
   * Queried on every get(); this class keeps no Cicerone of its own.
   */
  public final Provider<Cicerone<Router>> ciceroneProvider;

  public FragmentModule_ProvideNavigatorHolderShopsFactory(FragmentModule module,
      Provider<Cicerone<Router>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public NavigatorHolder get() {
    return provideNavigatorHolderShops(module, ciceroneProvider.get());
  }

  public static FragmentModule_ProvideNavigatorHolderShopsFactory create(FragmentModule module,
      Provider<Cicerone<Router>> ciceroneProvider) {
    return new FragmentModule_ProvideNavigatorHolderShopsFactory(module, ciceroneProvider);
  }

  /**
   * Static path for callers that already hold a Cicerone; a null from the module becomes a
   * NullPointerException.
   */
  public static NavigatorHolder provideNavigatorHolderShops(FragmentModule instance,
      Cicerone<Router> cicerone) {
    return Preconditions.checkNotNull(instance.provideNavigatorHolderShops(cicerone), "Cannot return null from a non-@Nullable @Provides method");
  }
}
