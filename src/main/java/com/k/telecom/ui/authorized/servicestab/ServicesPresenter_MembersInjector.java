/*
 * Fills the router, context and data stash fields of an existing ServicesPresenter from three
 * providers. The repository and tab router are absent here because they reach the presenter only
 * through its constructor, which this injector never calls.
 */
package com.k.telecom.ui.authorized.servicestab;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class ServicesPresenter_MembersInjector
    implements MembersInjector<ServicesPresenter> {
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public ServicesPresenter_MembersInjector(
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  public static MembersInjector<ServicesPresenter> create(
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    return new ServicesPresenter_MembersInjector(
        routerProvider, contextProvider, dataStashProvider);
  }

  @Override
  public void injectMembers(ServicesPresenter instance) {
    // Same three assignments in the same order as ServicesPresenter_Factory.get() after
    // construction, so a change to the base fields has to be mirrored in both places.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
  }
}
