/*
 * Fills router, context and dataStash on a CalendarPresenter that already exists, reading each of
 * the three providers once and passing the values to the BasePresenter_MembersInjector setters.
 * The RxBus is not set here; it reaches the presenter only through its constructor, as
 * CalendarPresenter_Factory.newInstance shows.
 */
package com.k.telecom.ui.calendar;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class CalendarPresenter_MembersInjector
    implements MembersInjector<CalendarPresenter> {
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public CalendarPresenter_MembersInjector(
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  public static MembersInjector<CalendarPresenter> create(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    return new CalendarPresenter_MembersInjector(routerProvider, contextProvider, dataStashProvider);
  }

  @Override
  public void injectMembers(CalendarPresenter instance) {
    // These are the same three writes, in the same order, as in CalendarPresenter_Factory.get, so
    // both paths leave the base fields alike.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
  }
}
