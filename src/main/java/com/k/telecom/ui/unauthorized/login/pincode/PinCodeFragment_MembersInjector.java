/*
 * Fills the presenter field of a PinCodeFragment from a Provider: injectMembers asks the provider
 * for one presenter per call and hands it to the static injectPresenter. That method writes the
 * field directly, so the field must be reachable from this package and the fragment must already
 * exist before injection.
 */
package com.k.telecom.ui.unauthorized.login.pincode;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PinCodeFragment_MembersInjector implements MembersInjector<PinCodeFragment> {
  public final Provider<PinCodePresenter> presenterProvider;

  public PinCodeFragment_MembersInjector(Provider<PinCodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PinCodeFragment> create(
      Provider<PinCodePresenter> presenterProvider) {
    return new PinCodeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PinCodeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.k.telecom.ui.unauthorized.login.pincode.PinCodeFragment.presenter")
  public static void injectPresenter(PinCodeFragment instance, PinCodePresenter presenter) {
    instance.presenter = presenter;
  }
}
