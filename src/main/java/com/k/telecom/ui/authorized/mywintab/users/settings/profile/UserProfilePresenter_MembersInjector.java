/*
 * Fills the router, context and DataStash fields that a UserProfilePresenter inherits from
 * BasePresenter, handing each one to BasePresenter_MembersInjector. It neither constructs the
 * presenter nor supplies its UserRepository, so it complements
 * UserProfilePresenter_Factory.newInstance rather than replacing get.
 */
package com.k.telecom.ui.authorized.mywintab.users.settings.profile;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class UserProfilePresenter_MembersInjector implements MembersInjector<UserProfilePresenter> {
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public UserProfilePresenter_MembersInjector(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  public static MembersInjector<UserProfilePresenter> create(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    return new UserProfilePresenter_MembersInjector(routerProvider, contextProvider, dataStashProvider);
  }

  @Override
  public void injectMembers(UserProfilePresenter instance) {
    // Each provider is asked once per call, in router, context, DataStash order; injecting the
    // same instance again overwrites all three fields.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
  }
}
