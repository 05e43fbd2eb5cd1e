/*
 * Fills the router, context and data stash of an UnAuthorizedPresenter that already exists,
 * repeating the field setting done by the factory's get without constructing anything. A presenter
 * from newInstance can be completed here.
 */
package com.k.telecom.ui.unauthorized.main;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnAuthorizedPresenter_MembersInjector implements MembersInjector<UnAuthorizedPresenter> {
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public UnAuthorizedPresenter_MembersInjector(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  public static MembersInjector<UnAuthorizedPresenter> create(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    return new UnAuthorizedPresenter_MembersInjector(routerProvider, contextProvider, dataStashProvider);
  }

  @Override
  public void injectMembers(UnAuthorizedPresenter instance) {
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
  }
}
