/*
 * Sets a PaymentFragment's presenter field from a Provider of PaymentPresenter. injectMembers
 * pulls one presenter per call and hands it to the static injectPresenter, which other code can
 * also call directly with a presenter it already holds.
 */
package com.k.telecom.ui.authorized.mywintab.payments;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PaymentFragment_MembersInjector
    implements MembersInjector<PaymentFragment> {
  public final Provider<PaymentPresenter> presenterProvider;

  public PaymentFragment_MembersInjector(Provider<PaymentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentFragment> create(
      Provider<PaymentPresenter> presenterProvider) {
    return new PaymentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    // Calls get on each injection, so whether fragments share one presenter depends on how the
    // provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.k.telecom.ui.authorized.mywintab.payments.PaymentFragment.presenter")
  public static void injectPresenter(PaymentFragment instance, PaymentPresenter presenter) {
    instance.presenter = presenter;
  }
}
