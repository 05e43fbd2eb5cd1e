/*
 * Builds UserSecurityPresenter objects. get() creates one through the no-argument constructor,
 * then fills its router, context and data stash fields through BasePresenter_MembersInjector
 * before returning it. Callers of get() therefore never receive a presenter with those fields
 * unset.
 */
package com.k.telecom.ui.authorized.mywintab.users.settings.security;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class UserSecurityPresenter_Factory implements Factory<UserSecurityPresenter> {
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public UserSecurityPresenter_Factory(
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public UserSecurityPresenter get() {
    // Field injection follows construction, so the three injected values are not yet available
    // inside the presenter's constructor.
    UserSecurityPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    return instance;
  }

  public static UserSecurityPresenter_Factory create(
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    return new UserSecurityPresenter_Factory(routerProvider, contextProvider, dataStashProvider);
  }

  /**
   * Returns a presenter with none of the base fields set; only get() completes it with router,
   * context and data stash.
   */
  public static UserSecurityPresenter newInstance() {
    return new UserSecurityPresenter();
  }
}
