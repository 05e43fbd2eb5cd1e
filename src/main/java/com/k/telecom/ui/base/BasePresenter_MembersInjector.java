/*
 * Holds the setters for the three fields that every BasePresenter carries: router, context and
 * dataStash. The static generic inject methods are called by the presenter factories and member
 * injectors in the calendar and offices map packages, so subclasses reach these fields through
 * here. injectMembers performs the same three writes on a BasePresenter instance, with one
 * provider get per field.
 */
package com.k.telecom.ui.base;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.di.annotation.FragmentContext;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

/**
 * V is carried only so the injector matches BasePresenter<V>; no method here depends on which view
 * type it is.
 */
public final class BasePresenter_MembersInjector<V extends BaseView>
    implements MembersInjector<BasePresenter<V>> {
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public BasePresenter_MembersInjector(
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  public static <V extends BaseView> MembersInjector<BasePresenter<V>> create(
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    return new BasePresenter_MembersInjector<V>(routerProvider, contextProvider, dataStashProvider);
  }

  @Override
  public void injectMembers(BasePresenter<V> instance) {
    // The writes run in the same order that the subclass factories use: router, then context, then
    // dataStash.
    injectRouter(instance, routerProvider.get());
    injectContext(instance, contextProvider.get());
    injectDataStash(instance, dataStashProvider.get());
  }

  @InjectedFieldSignature("com.k.telecom.ui.base.BasePresenter.router")
  public static <V extends BaseView> void injectRouter(
      BasePresenter<V> instance, Router router) {
    instance.router = router;
  }

  /**
   * FragmentContext marks the Context this field expects, so the provider supplying it must be
   * bound with that annotation.
   */
  @FragmentContext
  @InjectedFieldSignature("com.k.telecom.ui.base.BasePresenter.context")
  public static <V extends BaseView> void injectContext(
      BasePresenter<V> instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.k.telecom.ui.base.BasePresenter.dataStash")
  public static <V extends BaseView> void injectDataStash(
      BasePresenter<V> instance, DataStash dataStash) {
    instance.dataStash = dataStash;
  }
}
