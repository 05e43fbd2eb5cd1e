/*
 * Creates a BaseViewImp from a Context and a Fragment: get reads one value from each provider and
 * passes them to newInstance, which calls the two-argument constructor. Nothing is injected into
 * the object afterwards.
 */
package com.k.telecom.ui.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseViewImp_Factory implements Factory<BaseViewImp> {
  public final Provider<Context> contextProvider;

  public final Provider<Fragment> fragmentProvider;

  public BaseViewImp_Factory(
      Provider<Context> contextProvider,
      Provider<Fragment> fragmentProvider) {
    this.contextProvider = contextProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public BaseViewImp get() {
    return newInstance(contextProvider.get(), fragmentProvider.get());
  }

  public static BaseViewImp_Factory create(Provider<Context> contextProvider,
      Provider<Fragment> fragmentProvider) {
    return new BaseViewImp_Factory(contextProvider, fragmentProvider);
  }

  /**
   * The Context goes first and the Fragment second, matching the constructor's parameter order.
   */
  public static BaseViewImp newInstance(Context context, Fragment currentFragment) {
    return new BaseViewImp(context, currentFragment);
  }
}
