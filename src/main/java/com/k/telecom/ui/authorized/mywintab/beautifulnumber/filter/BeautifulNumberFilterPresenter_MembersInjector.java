/*
 * Fills the router, context and data stash of an already constructed
 * BeautifulNumberFilterPresenter, taking each from its provider and delegating to
 * BasePresenter_MembersInjector. It sets the same three fields the factory's get sets after
 * construction, but for instances created elsewhere. The RxBus supplied to the constructor is left
 * untouched.
 */
package com.k.telecom.ui.authorized.mywintab.beautifulnumber.filter;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class BeautifulNumberFilterPresenter_MembersInjector implements MembersInjector<BeautifulNumberFilterPresenter> {
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public BeautifulNumberFilterPresenter_MembersInjector(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  public static MembersInjector<BeautifulNumberFilterPresenter> create(
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    return new BeautifulNumberFilterPresenter_MembersInjector(routerProvider, contextProvider, dataStashProvider);
  }

  /**
   * Calling this again on the same presenter overwrites all three fields with whatever the
   * providers return at that moment.
   */
  @Override
  public void injectMembers(BeautifulNumberFilterPresenter instance) {
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
  }
}
