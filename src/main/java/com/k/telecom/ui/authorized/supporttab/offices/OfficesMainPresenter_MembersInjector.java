/*
 * Sets the router, context and DataStash that OfficesMainPresenter inherits on an instance built
 * elsewhere. It does not touch the repository or the two routers the presenter takes through its
 * constructor.
 */
package com.k.telecom.ui.authorized.supporttab.offices;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class OfficesMainPresenter_MembersInjector implements MembersInjector<OfficesMainPresenter> {
    public final Provider<Router> routerProvider;
    public final Provider<Context> contextProvider;
    public final Provider<DataStash> dataStashProvider;

    public OfficesMainPresenter_MembersInjector(Provider<Router> routerProvider,
                                                Provider<Context> contextProvider,
                                                Provider<DataStash> dataStashProvider) {
        this.routerProvider = routerProvider;
        this.contextProvider = contextProvider;
        this.dataStashProvider = dataStashProvider;
    }

    public static MembersInjector<OfficesMainPresenter> create(Provider<Router> routerProvider,
                                                               Provider<Context> contextProvider,
                                                               Provider<DataStash> dataStashProvider) {
        return new OfficesMainPresenter_MembersInjector(routerProvider, contextProvider, dataStashProvider);
    }

    /**
     * Each call asks every provider again, so injecting the same instance twice can replace the
     * values set the first time. The three calls mirror, in the same order, those at the end of
     * OfficesMainPresenter_Factory.get().
     */
    @Override
    public void injectMembers(OfficesMainPresenter instance) {
        BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    }
}
