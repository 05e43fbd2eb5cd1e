/*
 * Gives a MyWinFragment its presenter. injectMembers fetches one MyWinPresenter from the stored
 * provider and writes it through the static injectPresenter, which can also be called directly
 * with a presenter obtained elsewhere.
 */
package com.k.telecom.ui.authorized.mywintab;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MyWinFragment_MembersInjector implements MembersInjector<MyWinFragment> {
  public final Provider<MyWinPresenter> presenterProvider;

  public MyWinFragment_MembersInjector(Provider<MyWinPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyWinFragment> create(
      Provider<MyWinPresenter> presenterProvider) {
    return new MyWinFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyWinFragment instance) {
    // Each injection asks the provider for a presenter, so sharing across fragments depends on the
    // provider's scoping.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.k.telecom.ui.authorized.mywintab.MyWinFragment.presenter")
  public static void injectPresenter(MyWinFragment instance, MyWinPresenter presenter) {
    instance.presenter = presenter;
  }
}
