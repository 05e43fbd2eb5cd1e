/*
 * Completes an existing OfferSlidePresenter by writing its router, context and data stash, each
 * pulled from the matching provider, through BasePresenter_MembersInjector. It performs the same
 * three writes as the factory's get but does not create the presenter.
 */
package com.k.telecom.ui.authorized.mywintab.offers.slide;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class OfferSlidePresenter_MembersInjector implements MembersInjector<OfferSlidePresenter> {
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public OfferSlidePresenter_MembersInjector(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  public static MembersInjector<OfferSlidePresenter> create(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    return new OfferSlidePresenter_MembersInjector(routerProvider, contextProvider, dataStashProvider);
  }

  /**
   * Each call reads all three providers afresh and overwrites the previous values, so injecting
   * twice leaves the second set in place.
   */
  @Override
  public void injectMembers(OfferSlidePresenter instance) {
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
  }
}
