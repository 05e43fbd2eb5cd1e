/*
 * Sets the router, context and data-stash members that an already constructed MyWinPresenter takes
 * from its base presenter. One provider per member is stored, and every write goes through
 * BasePresenter_MembersInjector. Members declared on MyWinPresenter itself are never touched, and
 * the constructor's tab router is not involved here.
 */
package com.k.telecom.ui.authorized.mywintab;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class MyWinPresenter_MembersInjector implements MembersInjector<MyWinPresenter> {
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public MyWinPresenter_MembersInjector(
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  public static MembersInjector<MyWinPresenter> create(
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    return new MyWinPresenter_MembersInjector(
        routerProvider, contextProvider, dataStashProvider);
  }

  @Override
  public void injectMembers(MyWinPresenter instance) {
    // Providers are queried on every call, so repeated injection can replace earlier members
    // unless the providers hand back shared objects.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
  }
}
