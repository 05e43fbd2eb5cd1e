/*
 * Fills the presenter field of a ProblemMessageFragment that Dagger has not built itself.
 * injectMembers pulls one presenter from the provider given at creation and writes it into the
 * fragment through injectPresenter.
 */
package com.k.telecom.ui.authorized.supporttab.message;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProblemMessageFragment_MembersInjector implements MembersInjector<ProblemMessageFragment> {
    public final Provider<ProblemMessagePresenter> presenterProvider;

    public ProblemMessageFragment_MembersInjector(Provider<ProblemMessagePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ProblemMessageFragment> create(Provider<ProblemMessagePresenter> presenterProvider) {
        return new ProblemMessageFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ProblemMessageFragment instance) {
        // A new get() runs on every injection, so whether two fragments share a presenter depends
        // on how the provider is bound.
        injectPresenter(instance, presenterProvider.get());
    }

    @InjectedFieldSignature("com.k.telecom.ui.authorized.supporttab.message.ProblemMessageFragment.presenter")
    public static void injectPresenter(ProblemMessageFragment instance, ProblemMessagePresenter presenter) {
        instance.presenter = presenter;
    }
}
