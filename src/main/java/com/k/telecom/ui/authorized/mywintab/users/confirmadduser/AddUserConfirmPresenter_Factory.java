/*
 * Produces AddUserConfirmPresenter objects by first calling its constructor with an AuthRepository
 * and then assigning the router, context and data stash held by the base presenter through
 * BasePresenter_MembersInjector. All four providers are stored at construction and queried again
 * on each get, so each call creates a separate presenter.
 */
package com.k.telecom.ui.authorized.mywintab.users.confirmadduser;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.network.repository.AuthRepository;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class AddUserConfirmPresenter_Factory implements Factory<AddUserConfirmPresenter> {
  public final Provider<AuthRepository> repositoryProvider;

  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public AddUserConfirmPresenter_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public AddUserConfirmPresenter get() {
    // The object must exist before its base fields can be assigned, so constructor injection
    // always comes first here.
    AddUserConfirmPresenter instance = newInstance(repositoryProvider.get());
    // These three assignments happen after the constructor, so logic in the constructor sees these
    // fields before this factory has set them.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    return instance;
  }

  public static AddUserConfirmPresenter_Factory create(
      Provider<AuthRepository> repositoryProvider, Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    return new AddUserConfirmPresenter_Factory(repositoryProvider, routerProvider, contextProvider, dataStashProvider);
  }

  /**
   * Runs only the constructor, and the caller must set the base fields afterwards if they are
   * needed.
   */
  public static AddUserConfirmPresenter newInstance(AuthRepository repository) {
    return new AddUserConfirmPresenter(repository);
  }
}
