/*
 * Supplies a BeautifulNumberFilterFragment with its presenter by writing the fragment's presenter
 * field directly. injectMembers takes one presenter from the stored provider and passes it to the
 * static injectPresenter. injectPresenter can also be called on its own when a presenter is
 * already at hand.
 */
package com.k.telecom.ui.authorized.mywintab.beautifulnumber.filter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BeautifulNumberFilterFragment_MembersInjector implements MembersInjector<BeautifulNumberFilterFragment> {
  /**
   * Read once per injectMembers call. Whether each call yields a new presenter or a shared one
   * depends on the provider passed in.
   */
  public final Provider<BeautifulNumberFilterPresenter> presenterProvider;

  public BeautifulNumberFilterFragment_MembersInjector(
      Provider<BeautifulNumberFilterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BeautifulNumberFilterFragment> create(
      Provider<BeautifulNumberFilterPresenter> presenterProvider) {
    return new BeautifulNumberFilterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BeautifulNumberFilterFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A plain field assignment with no null check, so a later call replaces whatever presenter the
   * fragment held before.
   */
  @InjectedFieldSignature("com.k.telecom.ui.authorized.mywintab.beautifulnumber.filter.BeautifulNumberFilterFragment.presenter")
  public static void injectPresenter(BeautifulNumberFilterFragment instance,
      BeautifulNumberFilterPresenter presenter) {
    instance.presenter = presenter;
  }
}
