/*
 * Gives a BeautifulNumberFragment its presenter. injectMembers takes one BeautifulNumberPresenter
 * from the stored provider and assigns it through the static injectPresenter, which callers
 * holding a presenter already can use directly.
 */
package com.k.telecom.ui.authorized.mywintab.beautifulnumber;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BeautifulNumberFragment_MembersInjector implements
    MembersInjector<BeautifulNumberFragment> {
  public final Provider<BeautifulNumberPresenter> presenterProvider;

  public BeautifulNumberFragment_MembersInjector(
      Provider<BeautifulNumberPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BeautifulNumberFragment> create(
      Provider<BeautifulNumberPresenter> presenterProvider) {
    return new BeautifulNumberFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BeautifulNumberFragment instance) {
    // A presenter is requested from the provider on every injection, so whether fragments share
    // one depends on the provider's scoping.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.k.telecom.ui.authorized.mywintab.beautifulnumber.BeautifulNumberFragment.presenter")
  public static void injectPresenter(BeautifulNumberFragment instance,
      BeautifulNumberPresenter presenter) {
    // A plain field assignment with no null check, so a null presenter from the provider is stored
    // as is.
    instance.presenter = presenter;
  }
}
