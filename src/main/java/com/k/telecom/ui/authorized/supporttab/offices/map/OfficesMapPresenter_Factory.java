/*
 * Builds an OfficesMapPresenter in two stages. get first passes a LocationController and a
 * WinPermission to the constructor through newInstance. It then writes router, context and
 * dataStash into the BasePresenter fields using the static setters of
 * BasePresenter_MembersInjector. The five providers are kept from construction, and each is read
 * once per get call, so the presenter is returned only after all three base fields have been
 * assigned.
 */
package com.k.telecom.ui.authorized.supporttab.offices.map;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.tools.LocationController;
import com.k.telecom.tools.WinPermission;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class OfficesMapPresenter_Factory implements Factory<OfficesMapPresenter> {
  public final Provider<LocationController> locationControllerProvider;

  public final Provider<WinPermission> winPermissionProvider;

  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public OfficesMapPresenter_Factory(
      Provider<LocationController> locationControllerProvider,
      Provider<WinPermission> winPermissionProvider,
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.locationControllerProvider = locationControllerProvider;
    this.winPermissionProvider = winPermissionProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public OfficesMapPresenter get() {
    // Constructor arguments come first, because the base fields can only be written once the
    // object exists.
    OfficesMapPresenter instance = newInstance(locationControllerProvider.get(), winPermissionProvider.get());
    // These are the same static setters that OfficesMapPresenter_MembersInjector uses, so both
    // paths fill the base fields the same way.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    return instance;
  }

  public static OfficesMapPresenter_Factory create(
      Provider<LocationController> locationControllerProvider,
      Provider<WinPermission> winPermissionProvider,
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    return new OfficesMapPresenter_Factory(locationControllerProvider, winPermissionProvider, routerProvider, contextProvider, dataStashProvider);
  }

  /**
   * Builds the presenter with its constructor dependencies only; router, context and dataStash
   * stay unassigned until a caller injects them.
   */
  public static OfficesMapPresenter newInstance(LocationController locationController,
      WinPermission winPermission) {
    return new OfficesMapPresenter(locationController, winPermission);
  }
}
