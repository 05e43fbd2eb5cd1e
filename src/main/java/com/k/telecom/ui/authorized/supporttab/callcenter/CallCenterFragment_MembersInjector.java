/*
 * Gives a CallCenterFragment its CallCenterPresenter by writing the fragment's presenter field,
 * which suits objects that the platform creates without constructor arguments. injectMembers
 * fetches the presenter from the Provider and passes it to the static injectPresenter, which can
 * also be called directly with a presenter in hand.
 */
package com.k.telecom.ui.authorized.supporttab.callcenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallCenterFragment_MembersInjector implements MembersInjector<CallCenterFragment> {
  public final Provider<CallCenterPresenter> presenterProvider;

  public CallCenterFragment_MembersInjector(Provider<CallCenterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CallCenterFragment> create(
      Provider<CallCenterPresenter> presenterProvider) {
    return new CallCenterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CallCenterFragment instance) {
    // One provider lookup per call, so a repeated injection overwrites the earlier presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  // The annotation names the exact field being set. The field is written from another class, so it
  // must stay non-private and keep the name presenter for this assignment to compile.
  @InjectedFieldSignature("com.k.telecom.ui.authorized.supporttab.callcenter.CallCenterFragment.presenter")
  public static void injectPresenter(CallCenterFragment instance,
      CallCenterPresenter presenter) {
    instance.presenter = presenter;
  }
}
