/*
 * Sets the presenter field of a UserSecurityFragment from a Provider. It does this either through
 * the MembersInjector interface or through the static helper, for callers that already hold a
 * presenter.
 */
package com.k.telecom.ui.authorized.mywintab.users.settings.security;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class UserSecurityFragment_MembersInjector
    implements MembersInjector<UserSecurityFragment> {
  public final Provider<UserSecurityPresenter> presenterProvider;

  public UserSecurityFragment_MembersInjector(
      Provider<UserSecurityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserSecurityFragment> create(
      Provider<UserSecurityPresenter> presenterProvider) {
    return new UserSecurityFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserSecurityFragment instance) {
    // A fresh get() call runs on each injection, so whether fragments share one presenter depends
    // on how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.k.telecom.ui.authorized.mywintab.users.settings.security.UserSecurityFragment.presenter")
  public static void injectPresenter(UserSecurityFragment instance,
      UserSecurityPresenter presenter) {
    instance.presenter = presenter;
  }
}
