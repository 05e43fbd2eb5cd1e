/*
 * Sets the presenter field of an AddUserFragment to an AddUserPresenter taken from the provider
 * held since construction. Each injectMembers call asks the provider once, so whether fragments
 * share one presenter depends on how that provider is scoped.
 */
package com.k.telecom.ui.authorized.mywintab.users.adduser;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddUserFragment_MembersInjector implements MembersInjector<AddUserFragment> {
  public final Provider<AddUserPresenter> presenterProvider;

  public AddUserFragment_MembersInjector(Provider<AddUserPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddUserFragment> create(
      Provider<AddUserPresenter> presenterProvider) {
    return new AddUserFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddUserFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.k.telecom.ui.authorized.mywintab.users.adduser.AddUserFragment.presenter")
  public static void injectPresenter(AddUserFragment instance, AddUserPresenter presenter) {
    // Assigns the field directly, so it must not be private and must be reachable from this
    // package.
    instance.presenter = presenter;
  }
}
