/*
 * Sets the presenter field of a SplashFragment that was constructed elsewhere, taking the value
 * from a Provider stored at construction.
 */
package com.k.telecom.ui.splash;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  public final Provider<SplashPresenter> presenterProvider;

  public SplashFragment_MembersInjector(Provider<SplashPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<SplashPresenter> presenterProvider) {
    return new SplashFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // Calls get() on every injection, so whether fragments share one presenter depends on how that
    // provider scopes it.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.k.telecom.ui.splash.SplashFragment.presenter")
  public static void injectPresenter(SplashFragment instance, SplashPresenter presenter) {
    // Assigns the field directly, so the presenter field must stay non-private and reachable from
    // this package.
    instance.presenter = presenter;
  }
}
