/*
 * Places a RatesPresenter from its provider into a RatesFragment's presenter field. injectMembers
 * gets the presenter and delegates to the static injectPresenter, which other injection code can
 * call directly with a presenter in hand.
 */
package com.k.telecom.ui.authorized.mywintab.rate.rates;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RatesFragment_MembersInjector
    implements MembersInjector<RatesFragment> {
  public final Provider<RatesPresenter> presenterProvider;

  public RatesFragment_MembersInjector(Provider<RatesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RatesFragment> create(
      Provider<RatesPresenter> presenterProvider) {
    return new RatesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RatesFragment instance) {
    // This takes a fresh get per call, so whether fragments share a presenter depends on how the
    // provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.k.telecom.ui.authorized.mywintab.rate.rates.RatesFragment.presenter")
  public static void injectPresenter(RatesFragment instance, RatesPresenter presenter) {
    instance.presenter = presenter;
  }
}
