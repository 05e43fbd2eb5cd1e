/*
 * Builds a MyWinPresenter from a UserRepository and a tab Router passed to its constructor.
 * Afterwards it sets the base presenter's router, context and data-stash members via
 * BasePresenter_MembersInjector. All five providers are stored at construction and queried on
 * every get(), and create simply wraps them in a new factory.
 */
package com.k.telecom.ui.authorized.mywintab;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.network.repository.UserRepository;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class MyWinPresenter_Factory implements Factory<MyWinPresenter> {
  public final Provider<UserRepository> repositoryProvider;

  /**
   * This Router goes into the constructor, while routerProvider below fills the base presenter's
   * router member, so one presenter may end up holding two different routers and swapping the
   * providers changes which one it uses for what.
   */
  public final Provider<Router> tabRouterProvider;

  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public MyWinPresenter_Factory(
      Provider<UserRepository> repositoryProvider,
      Provider<Router> tabRouterProvider,
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.repositoryProvider = repositoryProvider;
    this.tabRouterProvider = tabRouterProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public MyWinPresenter get() {
    // Construction must happen before the three base-member writes, which need an existing
    // instance to assign into.
    MyWinPresenter instance = newInstance(repositoryProvider.get(), tabRouterProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    return instance;
  }

  public static MyWinPresenter_Factory create(
      Provider<UserRepository> repositoryProvider,
      Provider<Router> tabRouterProvider,
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    return new MyWinPresenter_Factory(
        repositoryProvider, tabRouterProvider, routerProvider, contextProvider, dataStashProvider);
  }

  /**
   * Builds only the constructed part, so a presenter made here has no base router, context or
   * dataStash until something injects them.
   */
  public static MyWinPresenter newInstance(UserRepository repository, Router tabRouter) {
    return new MyWinPresenter(repository, tabRouter);
  }
}
