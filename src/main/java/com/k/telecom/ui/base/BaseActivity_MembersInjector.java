/*
 * Assigns four fields of a BaseActivity: navigatorHolder, router, animator and rxBus.
 * injectMembers takes one value from each stored provider and hands it to the matching static
 * setter, in that order. The setters are public and static, so code that already holds the values
 * can fill a BaseActivity without providers. Each setter writes its field directly, so those
 * fields must stay visible from this package.
 */
package com.k.telecom.ui.base;

import com.k.telecom.utils.AnimationHelper;
import com.k.telecom.utils.RxBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class BaseActivity_MembersInjector
    implements MembersInjector<BaseActivity> {
  public final Provider<NavigatorHolder> navigatorHolderProvider;

  public final Provider<Router> routerProvider;

  /**
   * Supplies the AnimationHelper that injectAnimator stores in the activity's animator field.
   */
  public final Provider<AnimationHelper> animatorProvider;

  public final Provider<RxBus> rxBusProvider;

  public BaseActivity_MembersInjector(
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<Router> routerProvider,
      Provider<AnimationHelper> animatorProvider,
      Provider<RxBus> rxBusProvider) {
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.routerProvider = routerProvider;
    this.animatorProvider = animatorProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<NavigatorHolder> navigatorHolderProvider, Provider<Router> routerProvider,
      Provider<AnimationHelper> animatorProvider, Provider<RxBus> rxBusProvider) {
    return new BaseActivity_MembersInjector(navigatorHolderProvider, routerProvider, animatorProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each provider is queried once per injectMembers call; whether the activity receives a shared
    // or a new object depends on how that provider was bound.
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectRouter(instance, routerProvider.get());
    injectAnimator(instance, animatorProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  /**
   * The annotation records, by fully qualified name, which field this setter writes.
   */
  @InjectedFieldSignature("com.k.telecom.ui.base.BaseActivity.navigatorHolder")
  public static void injectNavigatorHolder(BaseActivity instance,
      NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  @InjectedFieldSignature("com.k.telecom.ui.base.BaseActivity.router")
  public static void injectRouter(BaseActivity instance, Router router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.k.telecom.ui.base.BaseActivity.animator")
  public static void injectAnimator(BaseActivity instance, AnimationHelper animator) {
    instance.animator = animator;
  }

  @InjectedFieldSignature("com.k.telecom.ui.base.BaseActivity.rxBus")
  public static void injectRxBus(BaseActivity instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
