/*
 * Gives a CreatePasswordFragment its presenter by writing the fragment's presenter field, so the
 * fragment never builds a CreatePasswordPresenter itself. injectMembers takes one presenter from
 * the provider and passes it to the static injectPresenter, which can also be called on its own
 * with a presenter that is already built.
 */
package com.k.telecom.ui.authorized.mywintab.users.password.createpassword;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CreatePasswordFragment_MembersInjector implements MembersInjector<CreatePasswordFragment> {
  public final Provider<CreatePasswordPresenter> presenterProvider;

  public CreatePasswordFragment_MembersInjector(Provider<CreatePasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreatePasswordFragment> create(
      Provider<CreatePasswordPresenter> presenterProvider) {
    return new CreatePasswordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreatePasswordFragment instance) {
    // The provider is asked again on every call, so whether two fragments share one presenter
    // depends on how that provider is scoped, not on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.k.telecom.ui.authorized.mywintab.users.password.createpassword.CreatePasswordFragment.presenter")
  public static void injectPresenter(CreatePasswordFragment instance,
      CreatePasswordPresenter presenter) {
    // The field is written directly, so it must be visible from this package; until this runs the
    // fragment's presenter field holds no injected value.
    instance.presenter = presenter;
  }
}
