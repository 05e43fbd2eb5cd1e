/*
 * Injects the router, context and DataStash that OfficesListPresenter inherits into an existing
 * instance. Each provider's value is passed, together with the instance, to
 * BasePresenter_MembersInjector.
 */
package com.k.telecom.ui.authorized.supporttab.offices.list;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class OfficesListPresenter_MembersInjector implements MembersInjector<OfficesListPresenter> {
    public final Provider<Router> routerProvider;
    public final Provider<Context> contextProvider;
    public final Provider<DataStash> dataStashProvider;

    /**
     * The providers are stored unchanged and not called here, so nothing is fetched until
     * injectMembers runs.
     */
    public OfficesListPresenter_MembersInjector(Provider<Router> routerProvider,
                                                Provider<Context> contextProvider,
                                                Provider<DataStash> dataStashProvider) {
        this.routerProvider = routerProvider;
        this.contextProvider = contextProvider;
        this.dataStashProvider = dataStashProvider;
    }

    public static MembersInjector<OfficesListPresenter> create(Provider<Router> routerProvider,
                                                               Provider<Context> contextProvider,
                                                               Provider<DataStash> dataStashProvider) {
        return new OfficesListPresenter_MembersInjector(routerProvider, contextProvider, dataStashProvider);
    }

    /**
     * Follows the same sequence as the end of OfficesListPresenter_Factory.get(): router, then
     * context, then DataStash. Each injected instance costs one get() per provider.
     */
    @Override
    public void injectMembers(OfficesListPresenter instance) {
        BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    }
}
