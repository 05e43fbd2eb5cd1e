/*
 * Builds SettingsPresenter instances. get creates the presenter with its no-argument constructor
 * and then writes the router, context and DataStash fields it inherits from BasePresenter. Each
 * call to get draws one value from each of the three providers and returns a separate presenter
 * object.
 */
package com.k.telecom.ui.authorized.mywintab.users.settings.main;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public SettingsPresenter_Factory(Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public SettingsPresenter get() {
    // The presenter takes no constructor arguments, so all three of its dependencies arrive only
    // through the field injections that follow.
    SettingsPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    return instance;
  }

  public static SettingsPresenter_Factory create(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    return new SettingsPresenter_Factory(routerProvider, contextProvider, dataStashProvider);
  }

  /**
   * Returns a presenter with none of the BasePresenter fields set; it is usable only after
   * SettingsPresenter_MembersInjector or an equivalent injection runs on it.
   */
  public static SettingsPresenter newInstance() {
    return new SettingsPresenter();
  }
}
