/*
 * Hands a LoginBySmsFragment its presenter once the fragment exists, pulling the value from the
 * Provider kept since construction.
 */
package com.k.telecom.ui.unauthorized.login.bysms;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LoginBySmsFragment_MembersInjector implements MembersInjector<LoginBySmsFragment> {
  public final Provider<LoginBySmsPresenter> presenterProvider;

  public LoginBySmsFragment_MembersInjector(Provider<LoginBySmsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginBySmsFragment> create(
      Provider<LoginBySmsPresenter> presenterProvider) {
    return new LoginBySmsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginBySmsFragment instance) {
    // Each call does a new provider lookup, so a repeat injection overwrites the field instead of
    // keeping the first presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.k.telecom.ui.unauthorized.login.bysms.LoginBySmsFragment.presenter")
  public static void injectPresenter(LoginBySmsFragment instance, LoginBySmsPresenter presenter) {
    // Static and public, so other code can set the field with a presenter it already holds without
    // going through the provider.
    instance.presenter = presenter;
  }
}
