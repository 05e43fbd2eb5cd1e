/*
 * Supplies the three members that ProblemMessagePresenter gets from its base class to a presenter
 * that already exists. injectMembers asks each provider for a value and passes it, together with
 * the instance, to BasePresenter_MembersInjector.
 */
package com.k.telecom.ui.authorized.supporttab.message;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class ProblemMessagePresenter_MembersInjector implements MembersInjector<ProblemMessagePresenter> {
    public final Provider<Router> routerProvider;
    public final Provider<Context> contextProvider;
    public final Provider<DataStash> dataStashProvider;

    public ProblemMessagePresenter_MembersInjector(Provider<Router> routerProvider,
                                                   Provider<Context> contextProvider,
                                                   Provider<DataStash> dataStashProvider) {
        this.routerProvider = routerProvider;
        this.contextProvider = contextProvider;
        this.dataStashProvider = dataStashProvider;
    }

    public static MembersInjector<ProblemMessagePresenter> create(Provider<Router> routerProvider,
                                                                  Provider<Context> contextProvider,
                                                                  Provider<DataStash> dataStashProvider) {
        return new ProblemMessagePresenter_MembersInjector(routerProvider, contextProvider, dataStashProvider);
    }

    /**
     * Repeats the last three calls of ProblemMessagePresenter_Factory.get() in the same order:
     * router, then context, then DataStash. Either way of obtaining a presenter therefore ends
     * with the same base members set.
     */
    @Override
    public void injectMembers(ProblemMessagePresenter instance) {
        BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    }
}
