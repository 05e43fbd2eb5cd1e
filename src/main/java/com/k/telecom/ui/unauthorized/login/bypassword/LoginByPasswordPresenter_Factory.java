/*
 * Produces LoginByPasswordPresenter objects: get() builds one with the AuthRepository from its
 * provider, then fills the router, context and data stash fields declared for BasePresenter. The
 * four providers are fixed at construction, and each get() asks all of them again, so every call
 * returns a fresh presenter with freshly fetched dependencies.
 */
package com.k.telecom.ui.unauthorized.login.bypassword;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.network.repository.AuthRepository;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class LoginByPasswordPresenter_Factory implements Factory<LoginByPasswordPresenter> {
  public final Provider<AuthRepository> repositoryProvider;

  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public LoginByPasswordPresenter_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public LoginByPasswordPresenter get() {
    // The repository goes through the constructor and the rest through fields, so the object is
    // only partly set up until the three setter calls below finish.
    LoginByPasswordPresenter instance = newInstance(repositoryProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    return instance;
  }

  public static LoginByPasswordPresenter_Factory create(
      Provider<AuthRepository> repositoryProvider, Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    return new LoginByPasswordPresenter_Factory(repositoryProvider, routerProvider, contextProvider, dataStashProvider);
  }

  /**
   * Builds the presenter without touching any provider; the router, context and data stash stay
   * unset.
   */
  public static LoginByPasswordPresenter newInstance(AuthRepository repository) {
    return new LoginByPasswordPresenter(repository);
  }
}
