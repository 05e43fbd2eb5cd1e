/*
 * Sets the router, context and data stash on an existing LoginBySmsPresenter, the same three
 * fields LoginBySmsPresenter_Factory sets after construction, and leaves the constructor-supplied
 * AuthRepository alone. The providers are stored once and queried again on each injection.
 */
package com.k.telecom.ui.unauthorized.login.bysms;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class LoginBySmsPresenter_MembersInjector implements MembersInjector<LoginBySmsPresenter> {
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public LoginBySmsPresenter_MembersInjector(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  public static MembersInjector<LoginBySmsPresenter> create(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    return new LoginBySmsPresenter_MembersInjector(routerProvider, contextProvider, dataStashProvider);
  }

  @Override
  public void injectMembers(LoginBySmsPresenter instance) {
    // The writes go through BasePresenter's own setters rather than touching fields here; each
    // call re-reads every provider, so repeating it replaces all three values.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
  }
}
