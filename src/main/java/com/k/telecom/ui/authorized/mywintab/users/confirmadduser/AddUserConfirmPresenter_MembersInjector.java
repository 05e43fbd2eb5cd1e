/*
 * Assigns router, context and data stash, which are fields declared by the base presenter, on an
 * AddUserConfirmPresenter that already exists, and leaves the repository passed to its constructor
 * unchanged. The steps and their order match the field stage of
 * AddUserConfirmPresenter_Factory.get. Each injectMembers call fetches a new value from every
 * provider.
 */
package com.k.telecom.ui.authorized.mywintab.users.confirmadduser;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class AddUserConfirmPresenter_MembersInjector implements MembersInjector<AddUserConfirmPresenter> {
  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public AddUserConfirmPresenter_MembersInjector(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  public static MembersInjector<AddUserConfirmPresenter> create(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    return new AddUserConfirmPresenter_MembersInjector(routerProvider, contextProvider, dataStashProvider);
  }

  @Override
  public void injectMembers(AddUserConfirmPresenter instance) {
    // Calls into the base class's static injectors instead of writing the fields here, so all
    // presenter injectors shown share one assignment path.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
  }
}
