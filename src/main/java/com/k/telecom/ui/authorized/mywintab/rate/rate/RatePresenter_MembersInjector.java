/*
 * Writes the router, context and data stash into the base-presenter fields of an existing
 * RatePresenter through BasePresenter_MembersInjector. It repeats the post-construction step of
 * RatePresenter_Factory.get without touching constructor arguments such as the tab router.
 */
package com.k.telecom.ui.authorized.mywintab.rate.rate;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class RatePresenter_MembersInjector
    implements MembersInjector<RatePresenter> {
  /**
   * Supplies the base-class router only; the tab router passed at construction is not set here.
   */
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public RatePresenter_MembersInjector(
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  public static MembersInjector<RatePresenter> create(
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    return new RatePresenter_MembersInjector(routerProvider, contextProvider, dataStashProvider);
  }

  @Override
  public void injectMembers(RatePresenter instance) {
    // Each call pulls one value from every provider, and calling it again replaces the earlier
    // values.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
  }
}
