/*
 * Produces UnAuthorizedPresenter instances: each get call constructs one with the no-argument
 * constructor, then assigns the base presenter's router, context and data stash via
 * BasePresenter_MembersInjector. It pulls one value from each provider held in the fields.
 */
package com.k.telecom.ui.unauthorized.main;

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
public final class UnAuthorizedPresenter_Factory implements Factory<UnAuthorizedPresenter> {
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public UnAuthorizedPresenter_Factory(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public UnAuthorizedPresenter get() {
    // Setting fields after construction means the constructor runs with router, context and data
    // stash still unset.
    UnAuthorizedPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    return instance;
  }

  public static UnAuthorizedPresenter_Factory create(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    return new UnAuthorizedPresenter_Factory(routerProvider, contextProvider, dataStashProvider);
  }

  // Gives a presenter with no base fields filled; pair it with
  // UnAuthorizedPresenter_MembersInjector to complete it.
  public static UnAuthorizedPresenter newInstance() {
    return new UnAuthorizedPresenter();
  }
}
