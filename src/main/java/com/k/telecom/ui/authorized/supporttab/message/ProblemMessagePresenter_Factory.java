/*
 * Builds ProblemMessagePresenter objects for Dagger in two stages. get() first calls the
 * constructor with a tab router and an InfoRepository. It then passes the new object, together
 * with a router, a context and a DataStash, to the injection methods of
 * BasePresenter_MembersInjector. The five providers are stored at creation and each is asked for a
 * value on every get() call, so every call returns a new presenter.
 */
package com.k.telecom.ui.authorized.supporttab.message;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.network.repository.InfoRepository;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class ProblemMessagePresenter_Factory implements Factory<ProblemMessagePresenter> {
    public final Provider<InfoRepository> repositoryProvider;

    /**
     * Both router providers have the same type, so only their position keeps them apart:
     * tabRouterProvider feeds the constructor and routerProvider feeds the base injection.
     */
    public final Provider<Router> tabRouterProvider;
    public final Provider<Router> routerProvider;

    public final Provider<Context> contextProvider;
    public final Provider<DataStash> dataStashProvider;

    /**
     * Parameter order differs from field order: the tab router comes first and the repository
     * second, and create forwards its arguments in this same order.
     */
    public ProblemMessagePresenter_Factory(Provider<Router> tabRouterProvider,
                                           Provider<InfoRepository> repositoryProvider,
                                           Provider<Router> routerProvider,
                                           Provider<Context> contextProvider,
                                           Provider<DataStash> dataStashProvider) {
        this.tabRouterProvider = tabRouterProvider;
        this.repositoryProvider = repositoryProvider;
        this.routerProvider = routerProvider;
        this.contextProvider = contextProvider;
        this.dataStashProvider = dataStashProvider;
    }

    public static ProblemMessagePresenter_Factory create(Provider<Router> tabRouterProvider,
                                                         Provider<InfoRepository> repositoryProvider,
                                                         Provider<Router> routerProvider,
                                                         Provider<Context> contextProvider,
                                                         Provider<DataStash> dataStashProvider) {
        return new ProblemMessagePresenter_Factory(tabRouterProvider, repositoryProvider, routerProvider, contextProvider, dataStashProvider);
    }

    @Override
    public ProblemMessagePresenter get() {
        // Constructor arguments are fetched before any member value, so the base members are set
        // only after the constructor has returned.
        ProblemMessagePresenter instance = newInstance(tabRouterProvider.get(), repositoryProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
        return instance;
    }

    public static ProblemMessagePresenter newInstance(Router tabRouter, InfoRepository infoRepository) {
        return new ProblemMessagePresenter(tabRouter, infoRepository);
    }

}
