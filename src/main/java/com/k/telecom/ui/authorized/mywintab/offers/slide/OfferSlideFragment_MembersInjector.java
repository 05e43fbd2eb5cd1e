/*
 * Gives an OfferSlideFragment its presenter by assigning the fragment's presenter field. The
 * presenter comes either from the stored provider in injectMembers or from the caller in
 * injectPresenter.
 */
package com.k.telecom.ui.authorized.mywintab.offers.slide;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OfferSlideFragment_MembersInjector implements MembersInjector<OfferSlideFragment> {
  public final Provider<OfferSlidePresenter> presenterProvider;

  public OfferSlideFragment_MembersInjector(Provider<OfferSlidePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OfferSlideFragment> create(
      Provider<OfferSlidePresenter> presenterProvider) {
    return new OfferSlideFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OfferSlideFragment instance) {
    // A new provider lookup on each call, so repeated injection overwrites the earlier presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A direct field write with no null check. The annotation names the field being set.
   */
  @InjectedFieldSignature("com.k.telecom.ui.authorized.mywintab.offers.slide.OfferSlideFragment.presenter")
  public static void injectPresenter(OfferSlideFragment instance, OfferSlidePresenter presenter) {
    instance.presenter = presenter;
  }
}
