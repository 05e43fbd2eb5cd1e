/*
 * Fills the presenter field of a SupportFragment from a Provider, so a fragment that the platform
 * creates without constructor arguments still gets its SupportPresenter. injectMembers asks the
 * provider for one presenter on each call and passes it to the static injectPresenter, which
 * writes the field directly.
 */
package com.k.telecom.ui.authorized.supporttab;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  public final Provider<SupportPresenter> presenterProvider;

  public SupportFragment_MembersInjector(Provider<SupportPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SupportFragment> create(
      Provider<SupportPresenter> presenterProvider) {
    return new SupportFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    // Each call makes a fresh get() on the provider, so injecting the same fragment twice replaces
    // the field with the second result.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.k.telecom.ui.authorized.supporttab.SupportFragment.presenter")
  public static void injectPresenter(SupportFragment instance, SupportPresenter presenter) {
    // Assigned without a null check, so a null presenter is stored as given.
    instance.presenter = presenter;
  }
}
