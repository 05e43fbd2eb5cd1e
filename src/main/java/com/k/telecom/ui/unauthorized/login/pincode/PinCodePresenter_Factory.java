/*
 * Builds PinCodePresenter instances for Dagger: get creates a bare presenter with the no-argument
 * constructor, then sets its router, context and data stash through the shared BasePresenter
 * setters. It draws a value from each of the three stored providers on every call.
 */
package com.k.telecom.ui.unauthorized.login.pincode;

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
public final class PinCodePresenter_Factory implements Factory<PinCodePresenter> {
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public PinCodePresenter_Factory(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public PinCodePresenter get() {
    // The three fields are set only after construction, so the presenter's constructor still sees
    // them unset.
    PinCodePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    return instance;
  }

  public static PinCodePresenter_Factory create(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    return new PinCodePresenter_Factory(routerProvider, contextProvider, dataStashProvider);
  }

  // Returns a presenter with none of its base fields set; callers must inject them before use.
  public static PinCodePresenter newInstance() {
    return new PinCodePresenter();
  }
}
