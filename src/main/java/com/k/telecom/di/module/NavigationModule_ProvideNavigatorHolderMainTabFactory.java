/*
 * Supplies a NavigatorHolder by fetching a Cicerone<Router> from ciceroneProvider and handing it
 * to NavigationModule.provideNavigatorHolderMainTab, rejecting null. It pairs with the main-tab
 * router factory, which gets its Cicerone the same way, so both reach one Cicerone only if both
 * Providers return the same object.
 */
package com.k.telecom.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class NavigationModule_ProvideNavigatorHolderMainTabFactory implements Factory<NavigatorHolder> {
  public final NavigationModule module;

  /**
   * Queried on every get(), so this factory holds no Cicerone between calls.
   */
  public final Provider<Cicerone<Router>> ciceroneProvider;

  public NavigationModule_ProvideNavigatorHolderMainTabFactory(NavigationModule module,
      Provider<Cicerone<Router>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public NavigatorHolder get() {
    return provideNavigatorHolderMainTab(module, ciceroneProvider.get());
  }

  public static NavigationModule_ProvideNavigatorHolderMainTabFactory create(
      NavigationModule module, Provider<Cicerone<Router>> ciceroneProvider) {
    return new NavigationModule_ProvideNavigatorHolderMainTabFactory(module, ciceroneProvider);
  }

  /**
   * Callable directly with a Cicerone already in hand; a null from the module raises
   * NullPointerException with the message below.
   */
  public static NavigatorHolder provideNavigatorHolderMainTab(NavigationModule instance,
      Cicerone<Router> cicerone) {
    return Preconditions.checkNotNull(instance.provideNavigatorHolderMainTab(cicerone), "Cannot return null from a non-@Nullable @Provides method");
  }
}
