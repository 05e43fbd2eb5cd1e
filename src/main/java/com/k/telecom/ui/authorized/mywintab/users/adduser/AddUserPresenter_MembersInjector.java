/*
 * Sets the router, context and data stash fields, declared by the base presenter, on an
 * AddUserPresenter that already exists, and leaves its constructor-supplied repository alone. It
 * repeats the field steps of AddUserPresenter_Factory.get in the same order. Every call takes a
 * fresh value from each provider.
 */
package com.k.telecom.ui.authorized.mywintab.users.adduser;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class AddUserPresenter_MembersInjector implements MembersInjector<AddUserPresenter> {
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public AddUserPresenter_MembersInjector(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  public static MembersInjector<AddUserPresenter> create(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    return new AddUserPresenter_MembersInjector(routerProvider, contextProvider, dataStashProvider);
  }

  @Override
  public void injectMembers(AddUserPresenter instance) {
    // Hands the assignments to the base class's injector, which the presenters here all use, so
    // the field-writing logic sits in one place.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
  }
}
