/*
 * Builds AddUserPresenter objects in two stages. The constructor receives the AuthRepository, and
 * then the router, context and data stash declared by the base presenter are set as fields through
 * BasePresenter_MembersInjector. The four providers are kept from construction and asked again on
 * every get call.
 */
package com.k.telecom.ui.authorized.mywintab.users.adduser;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.network.repository.AuthRepository;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class AddUserPresenter_Factory implements Factory<AddUserPresenter> {
  public final Provider<AuthRepository> repositoryProvider;

  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public AddUserPresenter_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public AddUserPresenter get() {
    // Constructor injection has to come first because field injection needs an existing object,
    // and each call builds a new presenter.
    AddUserPresenter instance = newInstance(repositoryProvider.get());
    // The base fields are set after the constructor returns, so code in the constructor cannot
    // rely on router, context or data stash having been set by this factory.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    return instance;
  }

  public static AddUserPresenter_Factory create(Provider<AuthRepository> repositoryProvider,
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    return new AddUserPresenter_Factory(repositoryProvider, routerProvider, contextProvider, dataStashProvider);
  }

  /**
   * Only runs the constructor and leaves the base fields unset.
   */
  public static AddUserPresenter newInstance(AuthRepository repository) {
    return new AddUserPresenter(repository);
  }
}
