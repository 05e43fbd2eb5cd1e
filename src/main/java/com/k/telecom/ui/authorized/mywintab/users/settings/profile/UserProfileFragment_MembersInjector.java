/*
 * Gives a UserProfileFragment its presenter by writing the fragment's presenter field.
 * injectMembers takes one UserProfilePresenter from the provider and passes it to the static
 * injectPresenter, which can also be used directly to attach a presenter the caller already has.
 */
package com.k.telecom.ui.authorized.mywintab.users.settings.profile;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  public final Provider<UserProfilePresenter> presenterProvider;

  public UserProfileFragment_MembersInjector(Provider<UserProfilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserProfileFragment> create(
      Provider<UserProfilePresenter> presenterProvider) {
    return new UserProfileFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    // Whether fragments share one presenter depends on the provider's scoping, because this asks
    // it for a value on every call.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.k.telecom.ui.authorized.mywintab.users.settings.profile.UserProfileFragment.presenter")
  public static void injectPresenter(UserProfileFragment instance,
      UserProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
