/*
 * Creates FingerprintProposePresenter objects: get calls the no-argument constructor, then sets
 * the router, context and data stash inherited from the base presenter by way of the BasePresenter
 * field setters. It takes one value from each held provider per call.
 */
package com.k.telecom.ui.unauthorized.login.pincode.fingerprintpropose;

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
public final class FingerprintProposePresenter_Factory implements Factory<FingerprintProposePresenter> {
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public FingerprintProposePresenter_Factory(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public FingerprintProposePresenter get() {
    // Construction comes first and field setting after, so nothing in the constructor can rely on
    // the router, context or data stash.
    FingerprintProposePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    return instance;
  }

  // Same as calling the constructor; the providers are kept and only queried when get runs.
  public static FingerprintProposePresenter_Factory create(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    return new FingerprintProposePresenter_Factory(routerProvider, contextProvider, dataStashProvider);
  }

  public static FingerprintProposePresenter newInstance() {
    return new FingerprintProposePresenter();
  }
}
