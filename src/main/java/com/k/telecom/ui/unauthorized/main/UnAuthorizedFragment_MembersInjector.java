/*
 * Injects the presenter into an UnAuthorizedFragment: injectMembers gets one UnAuthorizedPresenter
 * from the provider given at creation and writes it straight into the fragment's presenter field
 * through injectPresenter. That method can also be called on its own with a presenter the caller
 * already holds.
 */
package com.k.telecom.ui.unauthorized.main;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnAuthorizedFragment_MembersInjector implements MembersInjector<UnAuthorizedFragment> {
  public final Provider<UnAuthorizedPresenter> presenterProvider;

  public UnAuthorizedFragment_MembersInjector(Provider<UnAuthorizedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UnAuthorizedFragment> create(
      Provider<UnAuthorizedPresenter> presenterProvider) {
    return new UnAuthorizedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UnAuthorizedFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.k.telecom.ui.unauthorized.main.UnAuthorizedFragment.presenter")
  public static void injectPresenter(UnAuthorizedFragment instance,
      UnAuthorizedPresenter presenter) {
    // Overwrites any presenter already in the field.
    instance.presenter = presenter;
  }
}
