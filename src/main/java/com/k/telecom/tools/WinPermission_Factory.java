/*
 * Builds a WinPermission from a Fragment and a Context, each taken from its provider inside get().
 * create() stores the two providers, and newInstance calls the constructor with ready values.
 */
package com.k.telecom.tools;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WinPermission_Factory implements Factory<WinPermission> {
  public final Provider<Fragment> fragmentProvider;

  public final Provider<Context> contextProvider;

  public WinPermission_Factory(Provider<Fragment> fragmentProvider,
      Provider<Context> contextProvider) {
    this.fragmentProvider = fragmentProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WinPermission get() {
    // The fragment is resolved before the context, and both are requested again on every get(), so
    // each call yields a new WinPermission bound to whatever fragment the provider returns at that
    // moment.
    return newInstance(fragmentProvider.get(), contextProvider.get());
  }

  public static WinPermission_Factory create(Provider<Fragment> fragmentProvider,
      Provider<Context> contextProvider) {
    return new WinPermission_Factory(fragmentProvider, contextProvider);
  }

  /**
   * Argument order follows the WinPermission constructor: fragment first, then context.
   */
  public static WinPermission newInstance(Fragment fragment, Context context) {
    return new WinPermission(fragment, context);
  }
}
