/*
 * Populates the router, context and data stash on an already constructed RatesPresenter by handing
 * each provider's value to BasePresenter_MembersInjector. This is the same field step that
 * RatesPresenter_Factory.get runs after the constructor, and the constructor arguments, the tab
 * router and the repository, stay untouched.
 */
package com.k.telecom.ui.authorized.mywintab.rate.rates;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class RatesPresenter_MembersInjector
    implements MembersInjector<RatesPresenter> {
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public RatesPresenter_MembersInjector(
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  public static MembersInjector<RatesPresenter> create(
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    return new RatesPresenter_MembersInjector(routerProvider, contextProvider, dataStashProvider);
  }

  @Override
  public void injectMembers(RatesPresenter instance) {
    // Calls get once per provider per call, in the fixed order router, context, data stash. Repeat
    // calls overwrite the earlier values on the same instance.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
  }
}
