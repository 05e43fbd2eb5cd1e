/*
 * Sets the presenter field of an OfficesMapFragment: injectMembers asks the stored Provider for an
 * OfficesMapPresenter and passes it to the static injectPresenter, which other code can also call
 * directly with a presenter it already holds.
 */
package com.k.telecom.ui.authorized.supporttab.offices.map;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OfficesMapFragment_MembersInjector
    implements MembersInjector<OfficesMapFragment> {
  public final Provider<OfficesMapPresenter> presenterProvider;

  public OfficesMapFragment_MembersInjector(Provider<OfficesMapPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OfficesMapFragment> create(
      Provider<OfficesMapPresenter> presenterProvider) {
    return new OfficesMapFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OfficesMapFragment instance) {
    // The provider is read once per call, so whether two fragments share a presenter depends on
    // how that provider was bound.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.k.telecom.ui.authorized.supporttab.offices.map.OfficesMapFragment.presenter")
  public static void injectPresenter(OfficesMapFragment instance, OfficesMapPresenter presenter) {
    instance.presenter = presenter;
  }
}
