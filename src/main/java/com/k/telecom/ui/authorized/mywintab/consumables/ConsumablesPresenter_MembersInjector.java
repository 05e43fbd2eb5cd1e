/*
 * Injects the three base presenter fields (router, context and data stash) into an existing
 * ConsumablesPresenter. It fetches each from its provider and delegates to
 * BasePresenter_MembersInjector. The tab router and repository given to the constructor are
 * outside its reach.
 */
package com.k.telecom.ui.authorized.mywintab.consumables;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class ConsumablesPresenter_MembersInjector implements MembersInjector<ConsumablesPresenter> {
  /**
   * This router feeds only the base presenter field and has no link to the tab router that the
   * constructor takes.
   */
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public ConsumablesPresenter_MembersInjector(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  public static MembersInjector<ConsumablesPresenter> create(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    return new ConsumablesPresenter_MembersInjector(routerProvider, contextProvider, dataStashProvider);
  }

  /**
   * Each provider is read once per call, in the order router, context, data stash.
   */
  @Override
  public void injectMembers(ConsumablesPresenter instance) {
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
  }
}
