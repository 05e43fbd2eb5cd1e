/*
 * Sets the router, context and DataStash fields that a FaqPresenter inherits from its base
 * presenter, on an instance built elsewhere. Each value comes from its own Provider, and
 * injectMembers delegates every write to BasePresenter_MembersInjector. It repeats exactly what
 * FaqPresenter_Factory.get does after construction.
 */
package com.k.telecom.ui.authorized.supporttab.faq;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FaqPresenter_MembersInjector implements MembersInjector<FaqPresenter> {
  // Supplies the base-class Router, not the tab Router, which only the constructor receives.
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public FaqPresenter_MembersInjector(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  public static MembersInjector<FaqPresenter> create(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    return new FaqPresenter_MembersInjector(routerProvider, contextProvider, dataStashProvider);
  }

  @Override
  public void injectMembers(FaqPresenter instance) {
    // The order router, context, data stash matches the factory. If a provider throws, the fields
    // after it stay unset.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
  }
}
