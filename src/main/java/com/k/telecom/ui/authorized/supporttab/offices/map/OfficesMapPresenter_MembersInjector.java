/*
 * Fills the three BasePresenter fields (router, context and dataStash) of an OfficesMapPresenter
 * that already exists, reading each provider once per injectMembers call. Each write is delegated
 * to BasePresenter_MembersInjector instead of being done by a setter of its own. The
 * LocationController and WinPermission are not touched here; only the constructor receives them.
 */
package com.k.telecom.ui.authorized.supporttab.offices.map;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class OfficesMapPresenter_MembersInjector
    implements MembersInjector<OfficesMapPresenter> {
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public OfficesMapPresenter_MembersInjector(
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  public static MembersInjector<OfficesMapPresenter> create(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    return new OfficesMapPresenter_MembersInjector(routerProvider, contextProvider, dataStashProvider);
  }

  @Override
  public void injectMembers(OfficesMapPresenter instance) {
    // The order matches OfficesMapPresenter_Factory.get, so a presenter filled here ends up like
    // one built there.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
  }
}
