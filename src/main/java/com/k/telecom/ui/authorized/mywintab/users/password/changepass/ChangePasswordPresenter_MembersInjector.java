/*
 * Sets the router, context and data stash fields declared by the base presenter on a
 * ChangePasswordPresenter that already exists, and leaves its constructor-supplied UserRepository
 * as it was. It applies the same steps in the same order as the field stage of
 * ChangePasswordPresenter_Factory.get. Every call takes a fresh value from each of the three
 * providers.
 */
package com.k.telecom.ui.authorized.mywintab.users.password.changepass;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class ChangePasswordPresenter_MembersInjector implements MembersInjector<ChangePasswordPresenter> {
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public ChangePasswordPresenter_MembersInjector(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  public static MembersInjector<ChangePasswordPresenter> create(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    return new ChangePasswordPresenter_MembersInjector(routerProvider, contextProvider, dataStashProvider);
  }

  @Override
  public void injectMembers(ChangePasswordPresenter instance) {
    // Uses the base class's static injectors, the same ones the other presenters here use, so how
    // these fields are written is decided in one place.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
  }
}
