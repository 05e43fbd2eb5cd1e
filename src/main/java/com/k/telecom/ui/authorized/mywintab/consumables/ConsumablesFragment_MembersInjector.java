/*
 * Writes a ConsumablesPresenter into a ConsumablesFragment's presenter field. The presenter comes
 * either from the stored provider in injectMembers or directly from the caller through
 * injectPresenter.
 */
package com.k.telecom.ui.authorized.mywintab.consumables;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ConsumablesFragment_MembersInjector implements MembersInjector<ConsumablesFragment> {
  public final Provider<ConsumablesPresenter> presenterProvider;

  public ConsumablesFragment_MembersInjector(
      Provider<ConsumablesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConsumablesFragment> create(
      Provider<ConsumablesPresenter> presenterProvider) {
    return new ConsumablesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConsumablesFragment instance) {
    // One provider lookup per call, so injecting the same fragment twice replaces its presenter
    // with the second result.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotation records which field this method writes. The write itself is a direct assignment
   * without any null check.
   */
  @InjectedFieldSignature("com.k.telecom.ui.authorized.mywintab.consumables.ConsumablesFragment.presenter")
  public static void injectPresenter(ConsumablesFragment instance,
      ConsumablesPresenter presenter) {
    instance.presenter = presenter;
  }
}
