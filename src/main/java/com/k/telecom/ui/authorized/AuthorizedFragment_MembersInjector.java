/*
 * Fills three fields of an existing AuthorizedFragment: the tab NavigatorHolder, an
 * AnimationHelper and an AuthorizedPresenter. injectMembers pulls one value from each provider and
 * hands it to a static setter that assigns the field directly. The fragment's fields must
 * therefore be reachable from this package, and they stay unset until injectMembers runs, so the
 * fragment must not read them before injection.
 */
package com.k.telecom.ui.authorized;

import com.k.telecom.di.annotation.AppTabRouterValue;
import com.k.telecom.di.annotation.TabRouter;
import com.k.telecom.utils.AnimationHelper;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;

public final class AuthorizedFragment_MembersInjector implements MembersInjector<AuthorizedFragment> {
  /**
   * Must supply the holder bound to the MAIN tab router, the qualifier recorded on
   * injectTabNavigatorHolder; a holder for another router would bind navigation to the wrong tab.
   */
  public final Provider<NavigatorHolder> tabNavigatorHolderProvider;

  public final Provider<AnimationHelper> animatorProvider;

  public final Provider<AuthorizedPresenter> presenterProvider;

  public AuthorizedFragment_MembersInjector(Provider<NavigatorHolder> tabNavigatorHolderProvider,
      Provider<AnimationHelper> animatorProvider,
      Provider<AuthorizedPresenter> presenterProvider) {
    this.tabNavigatorHolderProvider = tabNavigatorHolderProvider;
    this.animatorProvider = animatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthorizedFragment> create(
      Provider<NavigatorHolder> tabNavigatorHolderProvider,
      Provider<AnimationHelper> animatorProvider,
      Provider<AuthorizedPresenter> presenterProvider) {
    return new AuthorizedFragment_MembersInjector(tabNavigatorHolderProvider, animatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AuthorizedFragment instance) {
    // Fields are set in a fixed order, holder, animator, presenter, and each provider is asked
    // anew on every call, so injecting twice can replace the presenter with a different instance
    // if its provider is unscoped.
    injectTabNavigatorHolder(instance, tabNavigatorHolderProvider.get());
    injectAnimator(instance, animatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotations record which field is written and which qualifier its value carries; the
   * method itself just assigns, with no null check.
   */
  @InjectedFieldSignature("com.k.telecom.ui.authorized.AuthorizedFragment.tabNavigatorHolder")
  @TabRouter(AppTabRouterValue.MAIN)
  public static void injectTabNavigatorHolder(AuthorizedFragment instance,
      NavigatorHolder tabNavigatorHolder) {
    instance.tabNavigatorHolder = tabNavigatorHolder;
  }

  @InjectedFieldSignature("com.k.telecom.ui.authorized.AuthorizedFragment.animator")
  public static void injectAnimator(AuthorizedFragment instance, AnimationHelper animator) {
    instance.animator = animator;
  }

  @InjectedFieldSignature("com.k.telecom.ui.authorized.AuthorizedFragment.presenter")
  public static void injectPresenter(AuthorizedFragment instance, AuthorizedPresenter presenter) {
    instance.presenter = presenter;
  }
}
