/*
 * Builds a SupportPresenter in two stages. The constructor receives the tab Router, and then the
 * router, context and DataStash fields of the presenter's base type are filled through
 * BasePresenter_MembersInjector. create wires the four Providers into the factory, and get runs
 * the whole sequence on every call, drawing one value from each provider.
 */
package com.k.telecom.ui.authorized.supporttab;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupportPresenter_Factory implements Factory<SupportPresenter> {
  // Two Router providers are kept apart. This one feeds the constructor, routerProvider feeds the
  // base-class field, and they may supply different Router objects.
  public final Provider<Router> tabRouterProvider;

  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public SupportPresenter_Factory(Provider<Router> tabRouterProvider,
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.tabRouterProvider = tabRouterProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public SupportPresenter get() {
    // Construction comes first because the field injections need an existing instance. The three
    // injections then run in the order router, context, data stash.
    SupportPresenter instance = newInstance(tabRouterProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    return instance;
  }

  public static SupportPresenter_Factory create(Provider<Router> tabRouterProvider,
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    return new SupportPresenter_Factory(tabRouterProvider, routerProvider, contextProvider, dataStashProvider);
  }

  // Static, so a caller that holds a Router can build the presenter without providers. The result
  // has none of its base fields set.
  public static SupportPresenter newInstance(Router tabRouter) {
    return new SupportPresenter(tabRouter);
  }
}
