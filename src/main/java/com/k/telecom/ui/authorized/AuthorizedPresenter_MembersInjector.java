/*
 * Fills only the base-presenter fields of an AuthorizedPresenter that already exists, using the
 * same three BasePresenter_MembersInjector setters that AuthorizedPresenter_Factory calls after
 * construction. It leaves the constructor-set main-tab Router and AuthRepository untouched.
 */
package com.k.telecom.ui.authorized;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class AuthorizedPresenter_MembersInjector implements MembersInjector<AuthorizedPresenter> {
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public AuthorizedPresenter_MembersInjector(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  public static MembersInjector<AuthorizedPresenter> create(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    return new AuthorizedPresenter_MembersInjector(routerProvider, contextProvider, dataStashProvider);
  }

  @Override
  public void injectMembers(AuthorizedPresenter instance) {
    // Each provider is asked once per call in the order router, context, dataStash, so calling
    // injectMembers again replaces all three fields with whatever the providers return then.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
  }
}
