/*
 * Fills the three base-presenter fields (router, context and data stash) on a PaymentPresenter
 * that already exists, passing each write to BasePresenter_MembersInjector. It repeats the field
 * step that PaymentPresenter_Factory.get performs after construction, but leaves the constructor
 * arguments alone.
 */
package com.k.telecom.ui.authorized.mywintab.payments;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class PaymentPresenter_MembersInjector
    implements MembersInjector<PaymentPresenter> {
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public PaymentPresenter_MembersInjector(
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  public static MembersInjector<PaymentPresenter> create(
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    return new PaymentPresenter_MembersInjector(routerProvider, contextProvider, dataStashProvider);
  }

  @Override
  public void injectMembers(PaymentPresenter instance) {
    // Each provider is queried once per injectMembers call, in the order router, context, data
    // stash. A second call on the same instance overwrites the earlier values.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
  }
}
