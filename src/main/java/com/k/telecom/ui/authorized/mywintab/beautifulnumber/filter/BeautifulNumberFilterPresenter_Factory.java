/*
 * Builds a BeautifulNumberFilterPresenter in two steps. The RxBus goes through the constructor,
 * then the router, context and data stash are written in through BasePresenter_MembersInjector.
 * get asks each provider again on every call, so each call returns a fresh presenter. The four
 * providers are set once at construction and never changed.
 */
package com.k.telecom.ui.authorized.mywintab.beautifulnumber.filter;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;
import com.k.telecom.utils.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class BeautifulNumberFilterPresenter_Factory implements Factory<BeautifulNumberFilterPresenter> {
  public final Provider<RxBus> rxBusProvider;

  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public BeautifulNumberFilterPresenter_Factory(Provider<RxBus> rxBusProvider,
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.rxBusProvider = rxBusProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public BeautifulNumberFilterPresenter get() {
    // Only the RxBus is a constructor argument. The other three dependencies are still unset while
    // the constructor body runs, so the constructor cannot rely on the router, context or data
    // stash.
    BeautifulNumberFilterPresenter instance = newInstance(rxBusProvider.get());
    // Any code that reads these three fields must run after get returns, once all three writes are
    // done.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    return instance;
  }

  public static BeautifulNumberFilterPresenter_Factory create(Provider<RxBus> rxBusProvider,
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    return new BeautifulNumberFilterPresenter_Factory(rxBusProvider, routerProvider, contextProvider, dataStashProvider);
  }

  /**
   * Skips the router, context and data stash entirely. A presenter made only here lacks those base
   * fields until a members injector fills them.
   */
  public static BeautifulNumberFilterPresenter newInstance(RxBus rxBus) {
    return new BeautifulNumberFilterPresenter(rxBus);
  }
}
