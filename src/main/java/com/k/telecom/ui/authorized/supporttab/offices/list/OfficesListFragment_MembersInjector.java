/*
 * Writes an OfficesListPresenter into the presenter field of an OfficesListFragment. The value
 * comes either from the stored provider through injectMembers, or from a caller that invokes
 * injectPresenter directly with a chosen presenter.
 */
package com.k.telecom.ui.authorized.supporttab.offices.list;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OfficesListFragment_MembersInjector implements MembersInjector<OfficesListFragment> {
    public final Provider<OfficesListPresenter> presenterProvider;

    public OfficesListFragment_MembersInjector(Provider<OfficesListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OfficesListFragment> create(Provider<OfficesListPresenter> presenterProvider) {
        return new OfficesListFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OfficesListFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    @InjectedFieldSignature("com.k.telecom.ui.authorized.supporttab.offices.list.OfficesListFragment.presenter")
    public static void injectPresenter(OfficesListFragment instance, OfficesListPresenter presenter) {
        // Plain assignment: a later call overwrites the earlier presenter, and the field must stay
        // visible to this package.
        instance.presenter = presenter;
    }
}
