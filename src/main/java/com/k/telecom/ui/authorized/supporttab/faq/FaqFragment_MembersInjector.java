/*
 * Injects a FaqPresenter into the presenter field of a FaqFragment. injectMembers asks the
 * Provider for a presenter and forwards it to the static injectPresenter, which performs the
 * single field write and can also be used on its own.
 */
package com.k.telecom.ui.authorized.supporttab.faq;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FaqFragment_MembersInjector implements MembersInjector<FaqFragment> {
  public final Provider<FaqPresenter> presenterProvider;

  public FaqFragment_MembersInjector(Provider<FaqPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FaqFragment> create(Provider<FaqPresenter> presenterProvider) {
    return new FaqFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FaqFragment instance) {
    // A new get() happens on every call, so repeated injection overwrites the earlier presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.k.telecom.ui.authorized.supporttab.faq.FaqFragment.presenter")
  public static void injectPresenter(FaqFragment instance, FaqPresenter presenter) {
    // No validation is done, and the reference, null included, is stored as given.
    instance.presenter = presenter;
  }
}
