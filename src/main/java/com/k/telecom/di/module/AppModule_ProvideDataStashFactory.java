/*
 * Supplies DataStash objects by calling AppModule.provideDataStash. get(), create and the static
 * provideDataStash all end in that one module call, and nothing is cached here, so each get()
 * calls the module again.
 */
package com.k.telecom.di.module;

import com.k.telecom.data.DataStash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDataStashFactory implements Factory<DataStash> {
  public final AppModule module;

  public AppModule_ProvideDataStashFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DataStash get() {
    return provideDataStash(module);
  }

  public static AppModule_ProvideDataStashFactory create(AppModule module) {
    return new AppModule_ProvideDataStashFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException carrying the message below, so no caller
   * receives a null DataStash.
   */
  public static DataStash provideDataStash(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideDataStash(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
