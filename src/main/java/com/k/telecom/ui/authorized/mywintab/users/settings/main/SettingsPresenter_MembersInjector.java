/*
 * Fills the router, context and DataStash fields that a SettingsPresenter inherits from
 * BasePresenter, delegating each write to BasePresenter_MembersInjector. It does not create the
 * presenter, so it is meant for an instance built elsewhere, for example through
 * SettingsPresenter_Factory.newInstance.
 */
package com.k.telecom.ui.authorized.mywintab.users.settings.main;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class SettingsPresenter_MembersInjector implements MembersInjector<SettingsPresenter> {
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public SettingsPresenter_MembersInjector(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  public static MembersInjector<SettingsPresenter> create(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    return new SettingsPresenter_MembersInjector(routerProvider, contextProvider, dataStashProvider);
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    // Each provider is asked once per call, in the same router, context, DataStash order as
    // SettingsPresenter_Factory; repeated calls replace the earlier values.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
  }
}
