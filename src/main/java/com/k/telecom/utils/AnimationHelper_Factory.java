package com.k.telecom.utils;

import dagger.internal.Factory;

/**
 * AnimationHelper has a no-argument constructor, so one shared factory serves every component.
 */
public final class AnimationHelper_Factory implements Factory<AnimationHelper> {
  @Override
  public AnimationHelper get() {
    // Each get() builds a new AnimationHelper. Only the factory itself is shared.
    return newInstance();
  }

  public static AnimationHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnimationHelper newInstance() {
    return new AnimationHelper();
  }

  /**
   * Holder idiom: the shared factory is made on first use, and class initialisation makes that
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final AnimationHelper_Factory INSTANCE = new AnimationHelper_Factory();
  }
}
