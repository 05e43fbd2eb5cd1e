/*
 * Injects an OfficesMainFragment with its presenter, an AnimationHelper and a NavigatorHolder.
 * injectMembers pulls one value from each stored provider in that order and hands each to a static
 * method that writes the matching fragment field. The static methods can also be called on their
 * own to set a single field.
 */
package com.k.telecom.ui.authorized.supporttab.offices;

import com.k.telecom.di.annotation.AppTabRouterValue;
import com.k.telecom.di.annotation.TabRouter;
import com.k.telecom.utils.AnimationHelper;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;

public final class OfficesMainFragment_MembersInjector implements MembersInjector<OfficesMainFragment> {
    public final Provider<OfficesMainPresenter> presenterProvider;
    public final Provider<AnimationHelper> animatorProvider;
    public final Provider<NavigatorHolder> tabNavigatorHolderProvider;

    public OfficesMainFragment_MembersInjector(Provider<OfficesMainPresenter> presenterProvider,
                                               Provider<AnimationHelper> animatorProvider,
                                               Provider<NavigatorHolder> tabNavigatorHolderProvider) {
        this.presenterProvider = presenterProvider;
        this.animatorProvider = animatorProvider;
        this.tabNavigatorHolderProvider = tabNavigatorHolderProvider;
    }

    public static MembersInjector<OfficesMainFragment> create(Provider<OfficesMainPresenter> presenterProvider,
                                                              Provider<AnimationHelper> animatorProvider,
                                                              Provider<NavigatorHolder> tabNavigatorHolderProvider) {
        return new OfficesMainFragment_MembersInjector(presenterProvider, animatorProvider, tabNavigatorHolderProvider);
    }

    @Override
    public void injectMembers(OfficesMainFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectAnimator(instance, animatorProvider.get());
        injectTabNavigatorHolder(instance, tabNavigatorHolderProvider.get());
    }

    @InjectedFieldSignature("com.k.telecom.ui.authorized.supporttab.offices.OfficesMainFragment.presenter")
    public static void injectPresenter(OfficesMainFragment instance, OfficesMainPresenter presenter) {
        // These direct field writes need presenter, animator and tabNavigatorHolder to be visible
        // from this package. Making any of them private would stop this class from compiling.
        instance.presenter = presenter;
    }

    @InjectedFieldSignature("com.k.telecom.ui.authorized.supporttab.offices.OfficesMainFragment.animator")
    public static void injectAnimator(OfficesMainFragment instance, AnimationHelper animator) {
        instance.animator = animator;
    }

    /**
     * The annotation repeats the field's qualifier. Whatever holder is passed in is stored without
     * any check, null included.
     */
    @TabRouter(AppTabRouterValue.SHOPS)
    @InjectedFieldSignature("com.k.telecom.ui.authorized.supporttab.offices.OfficesMainFragment.tabNavigatorHolder")
    public static void injectTabNavigatorHolder(OfficesMainFragment instance, NavigatorHolder navigatorHolder) {
        instance.tabNavigatorHolder = navigatorHolder;
    }
}
