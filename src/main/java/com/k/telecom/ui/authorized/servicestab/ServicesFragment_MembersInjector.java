/*
 * Sets the presenter field of a ServicesFragment. The value comes from the stored Provider in
 * injectMembers, or is passed directly to the static injectPresenter.
 */
package com.k.telecom.ui.authorized.servicestab;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ServicesFragment_MembersInjector
    implements MembersInjector<ServicesFragment> {
  public final Provider<ServicesPresenter> presenterProvider;

  public ServicesFragment_MembersInjector(
      Provider<ServicesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ServicesFragment> create(
      Provider<ServicesPresenter> presenterProvider) {
    return new ServicesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ServicesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.k.telecom.ui.authorized.servicestab.ServicesFragment.presenter")
  public static void injectPresenter(ServicesFragment instance,
      ServicesPresenter presenter) {
    // The field is assigned directly, so ServicesFragment must keep it non-private and reachable
    // from this package.
    instance.presenter = presenter;
  }
}
