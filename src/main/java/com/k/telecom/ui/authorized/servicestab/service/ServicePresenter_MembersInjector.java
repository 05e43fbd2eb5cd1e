/*
 * Completes an existing ServicePresenter by setting its router, context and data stash fields from
 * three providers through BasePresenter_MembersInjector. The tab router and repository never pass
 * through here, since they are constructor arguments the presenter already holds.
 */
package com.k.telecom.ui.authorized.servicestab.service;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class ServicePresenter_MembersInjector
    implements MembersInjector<ServicePresenter> {
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public ServicePresenter_MembersInjector(
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  public static MembersInjector<ServicePresenter> create(
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    return new ServicePresenter_MembersInjector(
        routerProvider, contextProvider, dataStashProvider);
  }

  @Override
  public void injectMembers(ServicePresenter instance) {
    // Runs the same three assignments in the same order as ServicePresenter_Factory.get(), so both
    // paths leave the base fields set the same way.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
  }
}
