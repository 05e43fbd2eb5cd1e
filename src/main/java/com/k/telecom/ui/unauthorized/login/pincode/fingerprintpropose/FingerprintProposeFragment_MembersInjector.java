/*
 * Fills the presenter field of a FingerprintProposeFragment: injectMembers takes one presenter
 * from the stored provider and passes it to the static injectPresenter, which assigns the field
 * directly.
 */
package com.k.telecom.ui.unauthorized.login.pincode.fingerprintpropose;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FingerprintProposeFragment_MembersInjector implements MembersInjector<FingerprintProposeFragment> {
  public final Provider<FingerprintProposePresenter> presenterProvider;

  public FingerprintProposeFragment_MembersInjector(
      Provider<FingerprintProposePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FingerprintProposeFragment> create(
      Provider<FingerprintProposePresenter> presenterProvider) {
    return new FingerprintProposeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FingerprintProposeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  // The annotation records the fully qualified field this method writes. The plain assignment
  // needs that field to be non-private and the fragment to be non-null.
  @InjectedFieldSignature("com.k.telecom.ui.unauthorized.login.pincode.fingerprintpropose.FingerprintProposeFragment.presenter")
  public static void injectPresenter(FingerprintProposeFragment instance,
      FingerprintProposePresenter presenter) {
    instance.presenter = presenter;
  }
}
