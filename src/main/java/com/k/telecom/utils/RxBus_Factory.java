package com.k.telecom.utils;

import dagger.internal.Factory;

/**
 * RxBus has a no-argument constructor, so one shared factory serves every component.
 */
public final class RxBus_Factory implements Factory<RxBus> {
  @Override
  public RxBus get() {
    // Each get() returns a new RxBus. Only the factory is a single shared instance.
    return newInstance();
  }

  public static RxBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RxBus newInstance() {
    return new RxBus();
  }

  private static final class InstanceHolder {
    private static final RxBus_Factory INSTANCE = new RxBus_Factory();
  }
}
