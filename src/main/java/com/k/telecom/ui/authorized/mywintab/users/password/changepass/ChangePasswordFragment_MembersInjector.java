/*
 * Sets the presenter field of a ChangePasswordFragment to a ChangePasswordPresenter from the
 * provider stored at construction. Each injectMembers call asks the provider once, so whether
 * several fragments get the same presenter depends on that provider's scoping.
 */
package com.k.telecom.ui.authorized.mywintab.users.password.changepass;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  public final Provider<ChangePasswordPresenter> presenterProvider;

  public ChangePasswordFragment_MembersInjector(
      Provider<ChangePasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(
      Provider<ChangePasswordPresenter> presenterProvider) {
    return new ChangePasswordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.k.telecom.ui.authorized.mywintab.users.password.changepass.ChangePasswordFragment.presenter")
  public static void injectPresenter(ChangePasswordFragment instance,
      ChangePasswordPresenter presenter) {
    // Direct field assignment, so the fragment's presenter field must not be private and must be
    // visible from this package.
    instance.presenter = presenter;
  }
}
