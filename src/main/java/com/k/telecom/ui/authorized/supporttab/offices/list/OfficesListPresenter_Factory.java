/*
 * Creates OfficesListPresenter objects with a no-argument constructor. It then sets the router,
 * context and DataStash the presenter inherits through BasePresenter_MembersInjector. The three
 * providers are stored at creation and each is read once per get() call.
 */
package com.k.telecom.ui.authorized.supporttab.offices.list;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class OfficesListPresenter_Factory implements Factory<OfficesListPresenter> {
    public final Provider<Router> routerProvider;
    public final Provider<Context> contextProvider;
    public final Provider<DataStash> dataStashProvider;

    public OfficesListPresenter_Factory(Provider<Router> routerProvider,
                                        Provider<Context> contextProvider,
                                        Provider<DataStash> dataStashProvider) {
        this.routerProvider = routerProvider;
        this.contextProvider = contextProvider;
        this.dataStashProvider = dataStashProvider;
    }

    public static OfficesListPresenter_Factory create(Provider<Router> routerProvider,
                                                      Provider<Context> contextProvider,
                                                      Provider<DataStash> dataStashProvider) {
        return new OfficesListPresenter_Factory(routerProvider, contextProvider, dataStashProvider);
    }

    @Override
    public OfficesListPresenter get() {
        // There are no constructor dependencies, so the presenter exists before any provider is
        // asked. If one of the following get() calls throws, the half-built instance is dropped
        // and never returned.
        OfficesListPresenter instance = newInstance();
        BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
        return instance;
    }

    /**
     * Returns a presenter with none of its base members set. Only get() follows this with the
     * three injection calls.
     */
    public static OfficesListPresenter newInstance() {
        return new OfficesListPresenter();
    }

}
