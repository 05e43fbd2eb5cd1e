/*
 * Builds a SmartLocation by taking a Context from contextProvider and passing it to
 * AppModule.provideSmartLocation, rejecting a null result. No instance is cached, so each get()
 * asks both the provider and the module again.
 */
package com.k.telecom.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.nlopez.smartlocation.SmartLocation;

import javax.inject.Provider;

public final class AppModule_ProvideSmartLocationFactory implements Factory<SmartLocation> {
  public final AppModule module;

  /**
   * Read on every get(), never stored, so the Context used is whatever the provider returns at
   * that moment.
   */
  public final Provider<Context> contextProvider;

  public AppModule_ProvideSmartLocationFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SmartLocation get() {
    return provideSmartLocation(module, contextProvider.get());
  }

  public static AppModule_ProvideSmartLocationFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSmartLocationFactory(module, contextProvider);
  }

  /**
   * Usable without a factory instance when a Context is already at hand; a null from the module
   * throws NullPointerException.
   */
  public static SmartLocation provideSmartLocation(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideSmartLocation(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
