/*
 * Completes a LoginByPasswordPresenter that already exists by setting the three fields it takes
 * from BasePresenter. The AuthRepository is not handled here because it goes through the
 * constructor in LoginByPasswordPresenter_Factory, and these steps mirror that factory's get()
 * after construction.
 */
package com.k.telecom.ui.unauthorized.login.bypassword;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class LoginByPasswordPresenter_MembersInjector implements MembersInjector<LoginByPasswordPresenter> {
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public LoginByPasswordPresenter_MembersInjector(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  public static MembersInjector<LoginByPasswordPresenter> create(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    return new LoginByPasswordPresenter_MembersInjector(routerProvider, contextProvider, dataStashProvider);
  }

  @Override
  public void injectMembers(LoginByPasswordPresenter instance) {
    // Router, then context, then data stash, each from a new provider get(); calling this twice
    // overwrites all three with whatever the providers return at that time.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
  }
}
