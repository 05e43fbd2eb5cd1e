/*
 * Assigns a RatePresenter from its provider to a RateFragment's presenter field. injectMembers
 * fetches the presenter and passes it to the static injectPresenter, which writes the field
 * directly and can be called on its own.
 */
package com.k.telecom.ui.authorized.mywintab.rate.rate;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RateFragment_MembersInjector
    implements MembersInjector<RateFragment> {
  public final Provider<RatePresenter> presenterProvider;

  public RateFragment_MembersInjector(Provider<RatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RateFragment> create(
      Provider<RatePresenter> presenterProvider) {
    return new RateFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RateFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.k.telecom.ui.authorized.mywintab.rate.rate.RateFragment.presenter")
  public static void injectPresenter(RateFragment instance, RatePresenter presenter) {
    // This is a direct field write, so the presenter field must be reachable from this package and
    // cannot be private.
    instance.presenter = presenter;
  }
}
