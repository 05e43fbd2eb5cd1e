/*
 * Sets the router, context and data-stash members that an existing BeautifulNumberPresenter takes
 * from its base presenter. It stores one provider per member and writes only through
 * BasePresenter_MembersInjector. The tab router, repository and RxBus given at construction are
 * left untouched, and the factory's get performs these same three steps after building a new
 * instance.
 */
package com.k.telecom.ui.authorized.mywintab.beautifulnumber;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class BeautifulNumberPresenter_MembersInjector implements
    MembersInjector<BeautifulNumberPresenter> {
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public BeautifulNumberPresenter_MembersInjector(
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  public static MembersInjector<BeautifulNumberPresenter> create(
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    return new BeautifulNumberPresenter_MembersInjector(
        routerProvider, contextProvider, dataStashProvider);
  }

  @Override
  public void injectMembers(BeautifulNumberPresenter instance) {
    // All three providers are queried on each call, so a second injection may replace the first
    // set of members unless the providers return shared instances.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
  }
}
