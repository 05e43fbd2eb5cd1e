/*
 * Builds UserProfilePresenter instances from four providers. get constructs the presenter around a
 * UserRepository and then writes the router, context and DataStash fields it inherits from
 * BasePresenter through BasePresenter_MembersInjector. All four dependencies are set once get
 * returns, and each call produces a new presenter from fresh provider lookups.
 */
package com.k.telecom.ui.authorized.mywintab.users.settings.profile;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.network.repository.UserRepository;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class UserProfilePresenter_Factory implements Factory<UserProfilePresenter> {
  public final Provider<UserRepository> repositoryProvider;

  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public UserProfilePresenter_Factory(Provider<UserRepository> repositoryProvider,
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public UserProfilePresenter get() {
    // Only the repository goes through the constructor; the presenter's constructor therefore runs
    // before its router, context and DataStash are injected on the lines that follow.
    UserProfilePresenter instance = newInstance(repositoryProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    return instance;
  }

  public static UserProfilePresenter_Factory create(
      Provider<UserRepository> repositoryProvider, Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    return new UserProfilePresenter_Factory(repositoryProvider, routerProvider, contextProvider, dataStashProvider);
  }

  /**
   * Performs no field injection, so the returned presenter lacks its BasePresenter dependencies
   * until UserProfilePresenter_MembersInjector or similar code sets them.
   */
  public static UserProfilePresenter newInstance(UserRepository repository) {
    return new UserProfilePresenter(repository);
  }
}
