/*
 * Sets the three base-presenter fields (router, context, DataStash) on a SupportPresenter that
 * already exists, taking each value from its own Provider. It adds no fields of its own, so
 * injectMembers only delegates to BasePresenter_MembersInjector. It repeats the same three steps
 * that the factory's get performs after construction.
 */
package com.k.telecom.ui.authorized.supporttab;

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
public final class SupportPresenter_MembersInjector implements MembersInjector<SupportPresenter> {
  // There is no tab Router provider here, because that Router reaches the presenter only through
  // its constructor.
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public SupportPresenter_MembersInjector(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  public static MembersInjector<SupportPresenter> create(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    return new SupportPresenter_MembersInjector(routerProvider, contextProvider, dataStashProvider);
  }

  @Override
  public void injectMembers(SupportPresenter instance) {
    // Each provider is called once per injection. A provider that throws leaves the fields after
    // it unset.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
  }
}
