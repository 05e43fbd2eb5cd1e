/*
 * Creates LoginBySmsPresenter instances by passing the AuthRepository to the constructor, then
 * setting the router, context and data stash through BasePresenter_MembersInjector. It has the
 * same shape and the same AuthRepository dependency as the password presenter's factory; only the
 * presenter type differs. The providers are kept from construction, and each one is asked once per
 * get().
 */
package com.k.telecom.ui.unauthorized.login.bysms;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.network.repository.AuthRepository;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class LoginBySmsPresenter_Factory implements Factory<LoginBySmsPresenter> {
  public final Provider<AuthRepository> repositoryProvider;

  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public LoginBySmsPresenter_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public LoginBySmsPresenter get() {
    // Construction must come before the field setters, which need an instance to write into;
    // skipping the setters would leave the base fields unset.
    LoginBySmsPresenter instance = newInstance(repositoryProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    return instance;
  }

  public static LoginBySmsPresenter_Factory create(Provider<AuthRepository> repositoryProvider,
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    return new LoginBySmsPresenter_Factory(repositoryProvider, routerProvider, contextProvider, dataStashProvider);
  }

  /**
   * A plain constructor call with no provider involved, which leaves the three base fields for the
   * caller to set.
   */
  public static LoginBySmsPresenter newInstance(AuthRepository repository) {
    return new LoginBySmsPresenter(repository);
  }
}
