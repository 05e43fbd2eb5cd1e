/*
 * Builds OfficesMainPresenter objects for Dagger. get() constructs one from a repository and two
 * routers, then sets the base-class router, context and DataStash through
 * BasePresenter_MembersInjector. Each get() call draws a value from all six providers and returns
 * a new presenter.
 */
package com.k.telecom.ui.authorized.supporttab.offices;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.network.repository.InfoRepository;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class OfficesMainPresenter_Factory implements Factory<OfficesMainPresenter> {
    public final Provider<InfoRepository> repositoryProvider;

    public final Provider<Router> tabRouterProvider;
    /**
     * Three Router providers are held here; since they share a type, only the parameter position
     * at which they arrive tells them apart.
     */
    public final Provider<Router> mainTabRouterProvider;

    public final Provider<Router> routerProvider;
    public final Provider<Context> contextProvider;
    public final Provider<DataStash> dataStashProvider;

    /**
     * The order is repository, tab router, main tab router, base router, context, DataStash, and
     * create forwards its arguments in exactly this order. Swapping two of the routers would still
     * compile.
     */
    public OfficesMainPresenter_Factory(Provider<InfoRepository> repositoryProvider,
                                        Provider<Router> tabRouterProvider,
                                        Provider<Router> mainTabRouterProvider,
                                        Provider<Router> routerProvider,
                                        Provider<Context> contextProvider,
                                        Provider<DataStash> dataStashProvider) {
        this.repositoryProvider = repositoryProvider;
        this.tabRouterProvider = tabRouterProvider;
        this.mainTabRouterProvider = mainTabRouterProvider;
        this.routerProvider = routerProvider;
        this.contextProvider = contextProvider;
        this.dataStashProvider = dataStashProvider;
    }

    public static OfficesMainPresenter_Factory create(Provider<InfoRepository> repositoryProvider,
                                                      Provider<Router> tabRouterProvider,
                                                      Provider<Router> mainTabRouterProvider,
                                                      Provider<Router> routerProvider,
                                                      Provider<Context> contextProvider,
                                                      Provider<DataStash> dataStashProvider) {
        return new OfficesMainPresenter_Factory(repositoryProvider, tabRouterProvider, mainTabRouterProvider, routerProvider, contextProvider, dataStashProvider);
    }

    @Override
    public OfficesMainPresenter get() {
        // The tab router and the main tab router go to the constructor, while routerProvider feeds
        // the base injection on the next line. A presenter therefore holds three router
        // references, and whether they are the same object depends on the bindings.
        OfficesMainPresenter instance = newInstance(repositoryProvider.get(), tabRouterProvider.get(), mainTabRouterProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
        return instance;
    }

    public static OfficesMainPresenter newInstance(InfoRepository repository, Router tabRouter, Router mainTabRouter) {
        return new OfficesMainPresenter(repository, tabRouter, mainTabRouter);
    }

}
