/*
 * Builds a LocationController around the SmartLocation instance supplied by smartLocationProvider;
 * get() asks the provider and constructs a new controller every call.
 */
package com.k.telecom.tools;

import dagger.internal.Factory;

import io.nlopez.smartlocation.SmartLocation;

import javax.inject.Provider;

public final class LocationController_Factory implements Factory<LocationController> {
  public final Provider<SmartLocation> smartLocationProvider;

  public LocationController_Factory(Provider<SmartLocation> smartLocationProvider) {
    this.smartLocationProvider = smartLocationProvider;
  }

  @Override
  public LocationController get() {
    // Whether controllers share one SmartLocation depends on the scope of smartLocationProvider.
    return newInstance(smartLocationProvider.get());
  }

  public static LocationController_Factory create(
      Provider<SmartLocation> smartLocationProvider) {
    return new LocationController_Factory(smartLocationProvider);
  }

  /**
   * Only the constructor runs; nothing further is injected.
   */
  public static LocationController newInstance(SmartLocation smartLocation) {
    return new LocationController(smartLocation);
  }
}
