/*
 * Creates ChangePasswordPresenter objects in two stages. The constructor takes a UserRepository
 * rather than the AuthRepository used by the add-user presenters, and then the router, context and
 * data stash of the base presenter are set through BasePresenter_MembersInjector. Every get call
 * queries all four providers and returns a new presenter.
 */
package com.k.telecom.ui.authorized.mywintab.users.password.changepass;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.network.repository.UserRepository;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  public final Provider<UserRepository> repositoryProvider;

  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public ChangePasswordPresenter_Factory(Provider<UserRepository> repositoryProvider,
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // The constructor step must run before the field step, since field injection needs an existing
    // instance.
    ChangePasswordPresenter instance = newInstance(repositoryProvider.get());
    // The router, context and data stash are assigned only after construction, so the constructor
    // cannot rely on this factory having set them.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    return instance;
  }

  public static ChangePasswordPresenter_Factory create(Provider<UserRepository> repositoryProvider,
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    return new ChangePasswordPresenter_Factory(repositoryProvider, routerProvider, contextProvider, dataStashProvider);
  }

  /**
   * Only calls the constructor and sets none of the base fields.
   */
  public static ChangePasswordPresenter newInstance(UserRepository repository) {
    return new ChangePasswordPresenter(repository);
  }
}
