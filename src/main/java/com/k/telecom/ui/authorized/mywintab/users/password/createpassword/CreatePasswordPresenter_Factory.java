/*
 * Builds CreatePasswordPresenter instances from four providers. get constructs the presenter with
 * an AuthRepository and then fills the router, context and DataStash fields it inherits from
 * BasePresenter through BasePresenter_MembersInjector. When get returns, all four dependencies are
 * in place. Each call to get draws one value from each provider, so a new presenter comes back
 * every time unless the caller caches it.
 */
package com.k.telecom.ui.authorized.mywintab.users.password.createpassword;

import android.content.Context;

import com.k.telecom.data.DataStash;
import com.k.telecom.network.repository.AuthRepository;
import com.k.telecom.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class CreatePasswordPresenter_Factory implements Factory<CreatePasswordPresenter> {
  public final Provider<AuthRepository> repositoryProvider;

  public final Provider<Router> routerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataStash> dataStashProvider;

  public CreatePasswordPresenter_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public CreatePasswordPresenter get() {
    // The repository is the only constructor argument; the other three dependencies are written as
    // fields afterwards, so the presenter's constructor runs before any of them are set.
    CreatePasswordPresenter instance = newInstance(repositoryProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    return instance;
  }

  public static CreatePasswordPresenter_Factory create(
      Provider<AuthRepository> repositoryProvider, Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider) {
    return new CreatePasswordPresenter_Factory(repositoryProvider, routerProvider, contextProvider, dataStashProvider);
  }

  /**
   * Constructs without any field injection; a presenter made only here has no router, context or
   * DataStash until something such as CreatePasswordPresenter_MembersInjector fills them.
   */
  public static CreatePasswordPresenter newInstance(AuthRepository repository) {
    return new CreatePasswordPresenter(repository);
  }
}
