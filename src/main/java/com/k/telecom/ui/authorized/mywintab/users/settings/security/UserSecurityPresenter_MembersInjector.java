/*
 * Fills the router, context and data stash fields of a UserSecurityPresenter that already exists,
 * drawing each value from its own Provider through BasePresenter_MembersInjector. It performs the
 * same steps as the factory's get() but never constructs the object, so it fits cases where the
 * presenter was created elsewhere.
 */
package com.k.telecom.ui.authorized.mywintab.users.settings.security;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class UserSecurityPresenter_MembersInjector
    implements MembersInjector<UserSecurityPresenter> {
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public UserSecurityPresenter_MembersInjector(
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  public static MembersInjector<UserSecurityPresenter> create(
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    return new UserSecurityPresenter_MembersInjector(
        routerProvider, contextProvider, dataStashProvider);
  }

  @Override
  public void injectMembers(UserSecurityPresenter instance) {
    // Each call pulls new values from the providers, so injecting the same instance twice may
    // replace the fields with different objects, depending on provider scope.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
  }
}
