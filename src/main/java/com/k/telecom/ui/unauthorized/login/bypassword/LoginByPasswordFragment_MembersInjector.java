/*
 * Gives a LoginByPasswordFragment its presenter by assigning the field from a stored Provider once
 * the fragment has been constructed elsewhere. create and the constructor do the same thing,
 * except that create returns the MembersInjector interface type.
 */
package com.k.telecom.ui.unauthorized.login.bypassword;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LoginByPasswordFragment_MembersInjector implements MembersInjector<LoginByPasswordFragment> {
  public final Provider<LoginByPasswordPresenter> presenterProvider;

  public LoginByPasswordFragment_MembersInjector(
      Provider<LoginByPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginByPasswordFragment> create(
      Provider<LoginByPasswordPresenter> presenterProvider) {
    return new LoginByPasswordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginByPasswordFragment instance) {
    // The provider is queried on every call, so injecting the same fragment twice replaces its
    // presenter with whatever the provider returns the second time.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.k.telecom.ui.unauthorized.login.bypassword.LoginByPasswordFragment.presenter")
  public static void injectPresenter(LoginByPasswordFragment instance,
      LoginByPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
