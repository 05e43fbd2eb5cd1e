/*
 * Produces an OfferSlidePresenter with a no-argument constructor, then sets its router, context
 * and data stash through BasePresenter_MembersInjector from the three stored providers. Each get
 * call builds a separate presenter and reads every provider again.
 */
package com.k.telecom.ui.authorized.mywintab.offers.slide;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class OfferSlidePresenter_Factory implements Factory<OfferSlidePresenter> {
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public OfferSlidePresenter_Factory(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public OfferSlidePresenter get() {
    // At this point the presenter exists with all three base fields unset, so its constructor
    // cannot use them.
    OfferSlidePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    return instance;
  }

  public static OfferSlidePresenter_Factory create(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    return new OfferSlidePresenter_Factory(routerProvider, contextProvider, dataStashProvider);
  }

  /**
   * Only constructs the presenter. A caller using this alone has to inject the base fields before
   * the presenter touches its router, context or data stash.
   */
  public static OfferSlidePresenter newInstance() {
    return new OfferSlidePresenter();
  }
}
