/*
 * Builds a CalendarPresenter: get constructs it with an RxBus through newInstance, then assigns
 * router, context and dataStash through BasePresenter_MembersInjector. Four providers are kept,
 * one for the constructor and three for the base fields. Each is read once per get call, so the
 * presenter is returned with all base fields assigned.
 */
package com.k.telecom.ui.calendar;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;
import com.k.telecom.utils.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class CalendarPresenter_Factory implements Factory<CalendarPresenter> {
  public final Provider<RxBus> rxBusProvider;

  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public CalendarPresenter_Factory(
      Provider<RxBus> rxBusProvider,
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.rxBusProvider = rxBusProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public CalendarPresenter get() {
    // Only the RxBus goes to the constructor; the base fields can be written only after the
    // instance exists.
    CalendarPresenter instance = newInstance(rxBusProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    return instance;
  }

  public static CalendarPresenter_Factory create(Provider<RxBus> rxBusProvider,
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    return new CalendarPresenter_Factory(rxBusProvider, routerProvider, contextProvider, dataStashProvider);
  }

  /**
   * Returns a presenter whose router, context and dataStash are still unassigned; a caller using
   * this alone must inject them afterwards.
   */
  public static CalendarPresenter newInstance(RxBus rxBus) {
    return new CalendarPresenter(rxBus);
  }
}
