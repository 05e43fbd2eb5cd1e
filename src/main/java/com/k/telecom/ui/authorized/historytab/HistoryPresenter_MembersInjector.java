/*
 * Fills in the router, context and data-stash members that an existing HistoryPresenter gets from
 * its base presenter. It keeps one provider per member and writes them only through
 * BasePresenter_MembersInjector, so nothing declared in HistoryPresenter itself is touched.
 * HistoryPresenter_Factory.get repeats the same three steps right after construction.
 */
package com.k.telecom.ui.authorized.historytab;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class HistoryPresenter_MembersInjector implements MembersInjector<HistoryPresenter> {
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public HistoryPresenter_MembersInjector(
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  public static MembersInjector<HistoryPresenter> create(
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    return new HistoryPresenter_MembersInjector(
        routerProvider, contextProvider, dataStashProvider);
  }

  @Override
  public void injectMembers(HistoryPresenter instance) {
    // Every call queries all three providers anew, so injecting the same presenter twice can swap
    // its members for other objects unless the providers return shared instances.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
  }
}
