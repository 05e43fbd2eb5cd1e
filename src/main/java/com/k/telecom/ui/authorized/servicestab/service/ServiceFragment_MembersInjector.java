/*
 * Sets the presenter field of a ServiceFragment. The value comes either from the stored Provider
 * through injectMembers or from a presenter passed to the static injectPresenter.
 */
package com.k.telecom.ui.authorized.servicestab.service;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ServiceFragment_MembersInjector
    implements MembersInjector<ServiceFragment> {
  public final Provider<ServicePresenter> presenterProvider;

  public ServiceFragment_MembersInjector(
      Provider<ServicePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ServiceFragment> create(
      Provider<ServicePresenter> presenterProvider) {
    return new ServiceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ServiceFragment instance) {
    // Calls get() on every injection, so a recreated fragment receives whatever instance the
    // provider hands out next, new or shared according to its scope.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.k.telecom.ui.authorized.servicestab.service.ServiceFragment.presenter")
  public static void injectPresenter(ServiceFragment instance,
      ServicePresenter presenter) {
    instance.presenter = presenter;
  }
}
