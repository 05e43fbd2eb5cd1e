/*
 * Fills the router, context and DataStash fields that a CreatePasswordPresenter inherits from
 * BasePresenter, handing each one to BasePresenter_MembersInjector. Unlike
 * CreatePasswordPresenter_Factory it neither constructs the presenter nor supplies the
 * AuthRepository, so it works on an instance that already exists. The three fields are injected in
 * the same order the factory uses.
 */
package com.k.telecom.ui.authorized.mywintab.users.password.createpassword;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class CreatePasswordPresenter_MembersInjector implements MembersInjector<CreatePasswordPresenter> {
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public CreatePasswordPresenter_MembersInjector(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  public static MembersInjector<CreatePasswordPresenter> create(
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    return new CreatePasswordPresenter_MembersInjector(routerProvider, contextProvider, dataStashProvider);
  }

  @Override
  public void injectMembers(CreatePasswordPresenter instance) {
    // Each provider is asked once per call, in router, context, DataStash order; calling
    // injectMembers twice on one instance overwrites the fields with whatever the providers return
    // the second time.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
  }
}
