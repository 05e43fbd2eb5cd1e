/*
 * Sets the presenter field of an AddUserConfirmFragment to an AddUserConfirmPresenter obtained
 * from the stored provider. The provider is asked once per injectMembers call, and the provider
 * alone decides whether a new or shared presenter comes back.
 */
package com.k.telecom.ui.authorized.mywintab.users.confirmadduser;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddUserConfirmFragment_MembersInjector implements MembersInjector<AddUserConfirmFragment> {
  public final Provider<AddUserConfirmPresenter> presenterProvider;

  public AddUserConfirmFragment_MembersInjector(
      Provider<AddUserConfirmPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddUserConfirmFragment> create(
      Provider<AddUserConfirmPresenter> presenterProvider) {
    return new AddUserConfirmFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddUserConfirmFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.k.telecom.ui.authorized.mywintab.users.confirmadduser.AddUserConfirmFragment.presenter")
  public static void injectPresenter(AddUserConfirmFragment instance,
      AddUserConfirmPresenter presenter) {
    // Writes the field directly, which requires the fragment's presenter field to stay non-private
    // and visible within this package.
    instance.presenter = presenter;
  }
}
