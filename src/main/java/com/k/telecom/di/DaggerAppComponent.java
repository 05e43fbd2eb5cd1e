/*
 * Builds and holds the app's object graph: an app-level component that wires network, navigation,
 * location and storage singletons, and a per-screen child component that wires repositories and
 * presenters and injects them into fragments and activities. Factory.create takes a Context, makes
 * fresh modules and runs initialize, which only connects providers; nothing is built until some
 * get() is reached through an inject call, baseViewImp() or okHttpClient(). Each
 * FragmentComponentImpl reads the enclosing component's memoized providers directly, so all
 * children share one MobileApi, one PaymentApi, one DataStash, one RxBus and the root and main-tab
 * routers. Presenters, the view helper, the permission helper and the shops navigation are
 * memoized only within one child, while repositories are unscoped, so each presenter that takes
 * one gets its own.
 */
package com.k.telecom.di;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.k.telecom.App;
import com.k.telecom.data.DataStash;
import com.k.telecom.di.module.AppModule;
import com.k.telecom.di.module.AppModule_ProvideDataStashFactory;
import com.k.telecom.di.module.AppModule_ProvideSmartLocationFactory;
import com.k.telecom.di.module.FragmentModule;
import com.k.telecom.di.module.FragmentModule_ProvideCiceroneShopsFactory;
import com.k.telecom.di.module.FragmentModule_ProvideNavigatorHolderShopsFactory;
import com.k.telecom.di.module.FragmentModule_ProvideRouterShopsFactory;
import com.k.telecom.di.module.NavigationModule;
import com.k.telecom.di.module.NavigationModule_ProvideCiceroneFactory;
import com.k.telecom.di.module.NavigationModule_ProvideCiceroneMainTabFactory;
import com.k.telecom.di.module.NavigationModule_ProvideNavigatorHolderFactory;
import com.k.telecom.di.module.NavigationModule_ProvideNavigatorHolderMainTabFactory;
import com.k.telecom.di.module.NavigationModule_ProvideRouterFactory;
import com.k.telecom.di.module.NavigationModule_ProvideRouterMainTabFactory;
import com.k.telecom.di.module.NetworkModule;
import com.k.telecom.di.module.NetworkModule_ProvideApiFactory;
import com.k.telecom.di.module.NetworkModule_ProvideOkHttpClientFactory;
import com.k.telecom.di.module.NetworkModule_ProvidePaymentApiFactory;
import com.k.telecom.di.module.NetworkModule_ProvideRetrofitFactory;
import com.k.telecom.network.MobileApi;
import com.k.telecom.network.PaymentApi;
import com.k.telecom.network.repository.AuthRepository;
import com.k.telecom.network.repository.AuthRepository_Factory;
import com.k.telecom.network.repository.InfoRepository;
import com.k.telecom.network.repository.InfoRepository_Factory;
import com.k.telecom.network.repository.PaymentRepository;
import com.k.telecom.network.repository.PaymentRepository_Factory;
import com.k.telecom.network.repository.ServiceRepository;
import com.k.telecom.network.repository.ServiceRepository_Factory;
import com.k.telecom.network.repository.UserRepository;
import com.k.telecom.network.repository.UserRepository_Factory;
import com.k.telecom.tools.LocationController;
import com.k.telecom.tools.LocationController_Factory;
import com.k.telecom.tools.WinPermission;
import com.k.telecom.tools.WinPermission_Factory;
import com.k.telecom.ui.authorized.AuthorizedFragment;
import com.k.telecom.ui.authorized.AuthorizedFragment_MembersInjector;
import com.k.telecom.ui.authorized.AuthorizedPresenter;
import com.k.telecom.ui.authorized.AuthorizedPresenter_Factory;
import com.k.telecom.ui.authorized.historytab.HistoryFragment;
import com.k.telecom.ui.authorized.historytab.HistoryFragment_MembersInjector;
import com.k.telecom.ui.authorized.historytab.HistoryPresenter;
import com.k.telecom.ui.authorized.historytab.HistoryPresenter_Factory;
import com.k.telecom.ui.authorized.mywintab.MyWinFragment;
import com.k.telecom.ui.authorized.mywintab.MyWinFragment_MembersInjector;
import com.k.telecom.ui.authorized.mywintab.MyWinPresenter;
import com.k.telecom.ui.authorized.mywintab.MyWinPresenter_Factory;
import com.k.telecom.ui.authorized.mywintab.beautifulnumber.BeautifulNumberFragment;
import com.k.telecom.ui.authorized.mywintab.beautifulnumber.BeautifulNumberFragment_MembersInjector;
import com.k.telecom.ui.authorized.mywintab.beautifulnumber.BeautifulNumberPresenter;
import com.k.telecom.ui.authorized.mywintab.beautifulnumber.BeautifulNumberPresenter_Factory;
import com.k.telecom.ui.authorized.mywintab.beautifulnumber.filter.BeautifulNumberFilterFragment;
import com.k.telecom.ui.authorized.mywintab.beautifulnumber.filter.BeautifulNumberFilterFragment_MembersInjector;
import com.k.telecom.ui.authorized.mywintab.beautifulnumber.filter.BeautifulNumberFilterPresenter;
import com.k.telecom.ui.authorized.mywintab.beautifulnumber.filter.BeautifulNumberFilterPresenter_Factory;
import com.k.telecom.ui.authorized.mywintab.consumables.ConsumablesFragment;
import com.k.telecom.ui.authorized.mywintab.consumables.ConsumablesFragment_MembersInjector;
import com.k.telecom.ui.authorized.mywintab.consumables.ConsumablesPresenter;
import com.k.telecom.ui.authorized.mywintab.consumables.ConsumablesPresenter_Factory;
import com.k.telecom.ui.authorized.mywintab.offers.slide.OfferSlideFragment;
import com.k.telecom.ui.authorized.mywintab.offers.slide.OfferSlideFragment_MembersInjector;
import com.k.telecom.ui.authorized.mywintab.offers.slide.OfferSlidePresenter;
import com.k.telecom.ui.authorized.mywintab.offers.slide.OfferSlidePresenter_Factory;
import com.k.telecom.ui.authorized.mywintab.payments.PaymentFragment;
import com.k.telecom.ui.authorized.mywintab.payments.PaymentFragment_MembersInjector;
import com.k.telecom.ui.authorized.mywintab.payments.PaymentPresenter;
import com.k.telecom.ui.authorized.mywintab.payments.PaymentPresenter_Factory;
import com.k.telecom.ui.authorized.mywintab.rate.rate.RateFragment;
import com.k.telecom.ui.authorized.mywintab.rate.rate.RateFragment_MembersInjector;
import com.k.telecom.ui.authorized.mywintab.rate.rate.RatePresenter;
import com.k.telecom.ui.authorized.mywintab.rate.rate.RatePresenter_Factory;
import com.k.telecom.ui.authorized.mywintab.rate.rates.RatesFragment;
import com.k.telecom.ui.authorized.mywintab.rate.rates.RatesFragment_MembersInjector;
import com.k.telecom.ui.authorized.mywintab.rate.rates.RatesPresenter;
import com.k.telecom.ui.authorized.mywintab.rate.rates.RatesPresenter_Factory;
import com.k.telecom.ui.authorized.mywintab.users.adduser.AddUserFragment;
import com.k.telecom.ui.authorized.mywintab.users.adduser.AddUserFragment_MembersInjector;
import com.k.telecom.ui.authorized.mywintab.users.adduser.AddUserPresenter;
import com.k.telecom.ui.authorized.mywintab.users.adduser.AddUserPresenter_Factory;
import com.k.telecom.ui.authorized.mywintab.users.confirmadduser.AddUserConfirmFragment;
import com.k.telecom.ui.authorized.mywintab.users.confirmadduser.AddUserConfirmFragment_MembersInjector;
import com.k.telecom.ui.authorized.mywintab.users.confirmadduser.AddUserConfirmPresenter;
import com.k.telecom.ui.authorized.mywintab.users.confirmadduser.AddUserConfirmPresenter_Factory;
import com.k.telecom.ui.authorized.mywintab.users.password.changepass.ChangePasswordFragment;
import com.k.telecom.ui.authorized.mywintab.users.password.changepass.ChangePasswordFragment_MembersInjector;
import com.k.telecom.ui.authorized.mywintab.users.password.changepass.ChangePasswordPresenter;
import com.k.telecom.ui.authorized.mywintab.users.password.changepass.ChangePasswordPresenter_Factory;
import com.k.telecom.ui.authorized.mywintab.users.password.createpassword.CreatePasswordFragment;
import com.k.telecom.ui.authorized.mywintab.users.password.createpassword.CreatePasswordFragment_MembersInjector;
import com.k.telecom.ui.authorized.mywintab.users.password.createpassword.CreatePasswordPresenter;
import com.k.telecom.ui.authorized.mywintab.users.password.createpassword.CreatePasswordPresenter_Factory;
import com.k.telecom.ui.authorized.mywintab.users.settings.main.SettingsFragment;
import com.k.telecom.ui.authorized.mywintab.users.settings.main.SettingsFragment_MembersInjector;
import com.k.telecom.ui.authorized.mywintab.users.settings.main.SettingsPresenter;
import com.k.telecom.ui.authorized.mywintab.users.settings.main.SettingsPresenter_Factory;
import com.k.telecom.ui.authorized.mywintab.users.settings.profile.UserProfileFragment;
import com.k.telecom.ui.authorized.mywintab.users.settings.profile.UserProfileFragment_MembersInjector;
import com.k.telecom.ui.authorized.mywintab.users.settings.profile.UserProfilePresenter;
import com.k.telecom.ui.authorized.mywintab.users.settings.profile.UserProfilePresenter_Factory;
import com.k.telecom.ui.authorized.mywintab.users.settings.security.UserSecurityFragment;
import com.k.telecom.ui.authorized.mywintab.users.settings.security.UserSecurityFragment_MembersInjector;
import com.k.telecom.ui.authorized.mywintab.users.settings.security.UserSecurityPresenter;
import com.k.telecom.ui.authorized.mywintab.users.settings.security.UserSecurityPresenter_Factory;
import com.k.telecom.ui.authorized.servicestab.ServicesFragment;
import com.k.telecom.ui.authorized.servicestab.ServicesFragment_MembersInjector;
import com.k.telecom.ui.authorized.servicestab.ServicesPresenter;
import com.k.telecom.ui.authorized.servicestab.ServicesPresenter_Factory;
import com.k.telecom.ui.authorized.servicestab.service.ServiceFragment;
import com.k.telecom.ui.authorized.servicestab.service.ServiceFragment_MembersInjector;
import com.k.telecom.ui.authorized.servicestab.service.ServicePresenter;
import com.k.telecom.ui.authorized.servicestab.service.ServicePresenter_Factory;
import com.k.telecom.ui.authorized.supporttab.SupportFragment;
import com.k.telecom.ui.authorized.supporttab.SupportFragment_MembersInjector;
import com.k.telecom.ui.authorized.supporttab.SupportPresenter;
import com.k.telecom.ui.authorized.supporttab.SupportPresenter_Factory;
import com.k.telecom.ui.authorized.supporttab.callcenter.CallCenterFragment;
import com.k.telecom.ui.authorized.supporttab.callcenter.CallCenterFragment_MembersInjector;
import com.k.telecom.ui.authorized.supporttab.callcenter.CallCenterPresenter;
import com.k.telecom.ui.authorized.supporttab.callcenter.CallCenterPresenter_Factory;
import com.k.telecom.ui.authorized.supporttab.faq.FaqFragment;
import com.k.telecom.ui.authorized.supporttab.faq.FaqFragment_MembersInjector;
import com.k.telecom.ui.authorized.supporttab.faq.FaqPresenter;
import com.k.telecom.ui.authorized.supporttab.faq.FaqPresenter_Factory;
import com.k.telecom.ui.authorized.supporttab.message.ProblemMessageFragment;
import com.k.telecom.ui.authorized.supporttab.message.ProblemMessageFragment_MembersInjector;
import com.k.telecom.ui.authorized.supporttab.message.ProblemMessagePresenter;
import com.k.telecom.ui.authorized.supporttab.message.ProblemMessagePresenter_Factory;
import com.k.telecom.ui.authorized.supporttab.offices.OfficesMainFragment;
import com.k.telecom.ui.authorized.supporttab.offices.OfficesMainFragment_MembersInjector;
import com.k.telecom.ui.authorized.supporttab.offices.OfficesMainPresenter;
import com.k.telecom.ui.authorized.supporttab.offices.OfficesMainPresenter_Factory;
import com.k.telecom.ui.authorized.supporttab.offices.list.OfficesListFragment;
import com.k.telecom.ui.authorized.supporttab.offices.list.OfficesListFragment_MembersInjector;
import com.k.telecom.ui.authorized.supporttab.offices.list.OfficesListPresenter;
import com.k.telecom.ui.authorized.supporttab.offices.list.OfficesListPresenter_Factory;
import com.k.telecom.ui.authorized.supporttab.offices.map.OfficesMapFragment;
import com.k.telecom.ui.authorized.supporttab.offices.map.OfficesMapFragment_MembersInjector;
import com.k.telecom.ui.authorized.supporttab.offices.map.OfficesMapPresenter;
import com.k.telecom.ui.authorized.supporttab.offices.map.OfficesMapPresenter_Factory;
import com.k.telecom.ui.base.BaseActivity;
import com.k.telecom.ui.base.BaseActivity_MembersInjector;
import com.k.telecom.ui.base.BaseViewImp;
import com.k.telecom.ui.base.BaseViewImp_Factory;
import com.k.telecom.ui.calendar.CalendarFragment;
import com.k.telecom.ui.calendar.CalendarFragment_MembersInjector;
import com.k.telecom.ui.calendar.CalendarPresenter;
import com.k.telecom.ui.calendar.CalendarPresenter_Factory;
import com.k.telecom.ui.splash.SplashFragment;
import com.k.telecom.ui.splash.SplashFragment_MembersInjector;
import com.k.telecom.ui.splash.SplashPresenter;
import com.k.telecom.ui.splash.SplashPresenter_Factory;
import com.k.telecom.ui.unauthorized.login.bypassword.LoginByPasswordFragment;
import com.k.telecom.ui.unauthorized.login.bypassword.LoginByPasswordFragment_MembersInjector;
import com.k.telecom.ui.unauthorized.login.bypassword.LoginByPasswordPresenter;
import com.k.telecom.ui.unauthorized.login.bypassword.LoginByPasswordPresenter_Factory;
import com.k.telecom.ui.unauthorized.login.bysms.LoginBySmsFragment;
import com.k.telecom.ui.unauthorized.login.bysms.LoginBySmsFragment_MembersInjector;
import com.k.telecom.ui.unauthorized.login.bysms.LoginBySmsPresenter;
import com.k.telecom.ui.unauthorized.login.bysms.LoginBySmsPresenter_Factory;
import com.k.telecom.ui.unauthorized.login.pincode.PinCodeFragment;
import com.k.telecom.ui.unauthorized.login.pincode.PinCodeFragment_MembersInjector;
import com.k.telecom.ui.unauthorized.login.pincode.PinCodePresenter;
import com.k.telecom.ui.unauthorized.login.pincode.PinCodePresenter_Factory;
import com.k.telecom.ui.unauthorized.login.pincode.fingerprintpropose.FingerprintProposeFragment;
import com.k.telecom.ui.unauthorized.login.pincode.fingerprintpropose.FingerprintProposeFragment_MembersInjector;
import com.k.telecom.ui.unauthorized.login.pincode.fingerprintpropose.FingerprintProposePresenter;
import com.k.telecom.ui.unauthorized.login.pincode.fingerprintpropose.FingerprintProposePresenter_Factory;
import com.k.telecom.ui.unauthorized.main.UnAuthorizedFragment;
import com.k.telecom.ui.unauthorized.main.UnAuthorizedFragment_MembersInjector;
import com.k.telecom.ui.unauthorized.main.UnAuthorizedPresenter;
import com.k.telecom.ui.unauthorized.main.UnAuthorizedPresenter_Factory;
import com.k.telecom.utils.AnimationHelper;
import com.k.telecom.utils.AnimationHelper_Factory;
import com.k.telecom.utils.RxBus;
import com.k.telecom.utils.RxBus_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.nlopez.smartlocation.SmartLocation;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

/**
 * Root component; each call to Factory.create yields one independent instance with its own
 * singletons. Its provider fields are public, so the inner FragmentComponentImpl reads them by
 * name, and within this class only initialize assigns them.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the Context given to Factory.create, and get() returns that same object every time. The
   * OkHttpClient and SmartLocation factories read it. FragmentComponentImpl declares a field with
   * the same name that hides this one inside the child.
   */
  public Provider<Context> contextProvider;

  /**
   * Root Cicerone, created on the first get() of it, of the root holder or of the root router,
   * then reused for the life of this component.
   */
  public Provider<Cicerone<Router>> provideCiceroneProvider;

  /**
   * Root navigator holder; injectBaseActivity hands its single instance to every BaseActivity it
   * injects.
   */
  public Provider<NavigatorHolder> provideNavigatorHolderProvider;

  /**
   * Root router. Every presenter built in FragmentComponentImpl and every injected BaseActivity
   * receives this one instance, whichever child component builds them.
   */
  public Provider<Router> provideRouterProvider;

  /**
   * One AnimationHelper for the whole graph, set on BaseActivity, AuthorizedFragment and
   * OfficesMainFragment.
   */
  public Provider<AnimationHelper> animationHelperProvider;

  /**
   * One RxBus for the whole graph. BaseActivity and the history, calendar, beautiful-number,
   * beautiful-number filter and payment presenters all receive this same object, even when they
   * come from different child components.
   */
  public Provider<RxBus> rxBusProvider;

  /**
   * Memoized client. The first get() builds it from NetworkModule and the application Context, and
   * later calls, including okHttpClient(), return that instance.
   */
  public Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Memoized MobileApi. The info, auth, user and service repositories in each child are built from
   * it.
   */
  public Provider<MobileApi> provideApiProvider;

  /**
   * Memoized Retrofit; only the MobileApi and PaymentApi providers read it.
   */
  public Provider<Retrofit> provideRetrofitProvider;

  /**
   * App-wide DataStash from AppModule. It goes to every presenter and to the info, user and
   * service repositories, so data stored through one screen is the same object every other screen
   * reads.
   */
  public Provider<DataStash> provideDataStashProvider;

  /**
   * Memoized PaymentApi; PaymentRepository is its only consumer here.
   */
  public Provider<PaymentApi> providePaymentApiProvider;

  /**
   * Cicerone for the main tab container, created on the first get() of its router or holder.
   */
  public Provider<Cicerone<Router>> provideCiceroneMainTabProvider;

  /**
   * Router for the main-tab stack, handed to the presenters that take a tab router, such as
   * AuthorizedPresenter, MyWinPresenter and SupportPresenter.
   */
  public Provider<Router> provideRouterMainTabProvider;

  /**
   * Memoized SmartLocation built with the application Context; only LocationController reads it.
   */
  public Provider<SmartLocation> provideSmartLocationProvider;

  /**
   * Holder for the main-tab navigator; it is injected only into AuthorizedFragment.
   */
  public Provider<NavigatorHolder> provideNavigatorHolderMainTabProvider;

  /**
   * App-wide LocationController; OfficesMapPresenter is its only consumer here.
   */
  public Provider<LocationController> locationControllerProvider;

  /**
   * Factory.create is the caller shown, and it checks the Context for null before reaching here;
   * the three modules arrive freshly made.
   */
  public DaggerAppComponent(AppModule appModuleParam, NetworkModule networkModuleParam,
      NavigationModule navigationModuleParam, Context contextParam) {

    // Every provider field is assigned before the constructor returns, so fragmentComponent(),
    // okHttpClient() and the inject methods never see a null field on a finished component.
    initialize(appModuleParam, networkModuleParam, navigationModuleParam, contextParam);
  }

  /**
   * Returns a new stateless Factory each time. Calling create twice, on one factory or on two,
   * gives two separate graphs, for example two OkHttpClients, two DataStash objects and two root
   * routers.
   */
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Order matters. Each factory captures the provider fields it is given at the moment it is
   * created, so a dependency's field must be assigned before any line that passes it. For
   * example, if provideOkHttpClientProvider were assigned below provideRetrofitProvider, the
   * Retrofit factory would capture null and fail on first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final NetworkModule networkModuleParam, final NavigationModule navigationModuleParam,
      final Context contextParam) {
    // InstanceFactory returns the passed Context itself on each get(), so it needs no memoizing;
    // it comes first because the OkHttpClient and SmartLocation factories capture this field.
    this.contextProvider = InstanceFactory.create(contextParam);
    // The OkHttpClient needs the Context, so it must follow contextProvider. Retrofit
    // (provideRetrofitProvider) wraps this same memoized client, so interceptors and connection
    // pools are shared by both API interfaces.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, contextProvider));
    // A single Cicerone backs both the holder (provideNavigatorHolderProvider) and the router
    // (provideRouterProvider). Because it is memoized, commands sent to this router reach whatever
    // navigator is set on this holder. Two separate Cicerone instances would leave navigation
    // silent.
    this.provideCiceroneProvider = DoubleCheck.provider(NavigationModule_ProvideCiceroneFactory.create(navigationModuleParam));
    // The holder and router take the Cicerone provider, not a Cicerone, so nothing is created
    // here; the shared instance appears on the first get() of either one.
    this.provideNavigatorHolderProvider = DoubleCheck.provider(NavigationModule_ProvideNavigatorHolderFactory.create(navigationModuleParam, provideCiceroneProvider));
    // This wrapper memoizes the Router itself, so repeated get() calls return one Router object,
    // not merely routers built from the same Cicerone.
    this.provideRouterProvider = DoubleCheck.provider(NavigationModule_ProvideRouterFactory.create(navigationModuleParam, provideCiceroneProvider));
    // AnimationHelper and RxBus take no inputs, so their place in this method is free; they are
    // only read after construction, by injectBaseActivity and the child components.
    this.animationHelperProvider = DoubleCheck.provider(AnimationHelper_Factory.create());
    this.rxBusProvider = DoubleCheck.provider(RxBus_Factory.create());
    // This must come after provideOkHttpClientProvider and before provideApiProvider and
    // providePaymentApiProvider, which both read this field.
    this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, provideOkHttpClientProvider));
    // MobileApi and PaymentApi (providePaymentApiProvider) come from the same Retrofit instance, so
    // they share the base configuration and HTTP client.
    this.provideApiProvider = DoubleCheck.provider(NetworkModule_ProvideApiFactory.create(networkModuleParam, provideRetrofitProvider));
    // DataStash depends only on AppModule. The outer methods never read it, and the child reads it
    // only after construction, so its position here carries no ordering constraint.
    this.provideDataStashProvider = DoubleCheck.provider(AppModule_ProvideDataStashFactory.create(appModuleParam));
    // The main-tab Cicerone is separate from the root one in provideCiceroneProvider. Its router
    // (provideRouterMainTabProvider) and holder (provideNavigatorHolderMainTabProvider) must come
    // from this same memoized instance, so that tab navigation does not leak into root navigation.
    this.provideCiceroneMainTabProvider = DoubleCheck.provider(NavigationModule_ProvideCiceroneMainTabFactory.create(navigationModuleParam));
    // The main-tab router and holder are split by unrelated lines. Both read
    // provideCiceroneMainTabProvider, assigned just above, so their order relative to each other
    // does not matter.
    this.provideRouterMainTabProvider = DoubleCheck.provider(NavigationModule_ProvideRouterMainTabFactory.create(navigationModuleParam, provideCiceroneMainTabProvider));
    // This reads the outer contextProvider, so SmartLocation is built from the Context given to
    // Factory.create, never from a fragment's Context.
    this.provideSmartLocationProvider = DoubleCheck.provider(AppModule_ProvideSmartLocationFactory.create(appModuleParam, contextProvider));
    // This must follow provideSmartLocationProvider because it captures that field. It is
    // memoized, so every fragment component gets the same controller.
    this.locationControllerProvider = DoubleCheck.provider(LocationController_Factory.create(provideSmartLocationProvider));
    // AuthorizedFragment receives this holder, while AuthorizedPresenter receives the main-tab
    // router, so the fragment's navigator and its presenter's commands go through the same
    // Cicerone.
    this.provideNavigatorHolderMainTabProvider = DoubleCheck.provider(NavigationModule_ProvideNavigatorHolderMainTabFactory.create(navigationModuleParam, provideCiceroneMainTabProvider));
    // The last assignment. It reads provideRetrofitProvider, set earlier, and PaymentRepository in
    // each child reads this field only after construction.
    this.providePaymentApiProvider = DoubleCheck.provider(NetworkModule_ProvidePaymentApiFactory.create(networkModuleParam, provideRetrofitProvider));
  }

  /**
   * Sets four members on the activity, all app-wide singletons, and returns the same activity. If
   * no fragment has used the root Cicerone yet, the first get() here is what creates it. Every
   * BaseActivity injected through this component receives identical holder, router, helper and bus
   * objects.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    // Holder and router both come from the one memoized root Cicerone, so whichever get() runs
    // first creates it and the other reuses it.
    BaseActivity_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    BaseActivity_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BaseActivity_MembersInjector.injectAnimator(instance, animationHelperProvider.get());
    // This is the same RxBus object handed to the history, calendar, beautiful-number, filter and
    // payment presenters.
    BaseActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on each call. The factory is an inner class, so every child it creates
   * reads this component's provider fields.
   */
  @Override
  public FragmentComponent.Factory fragmentComponent() {
    return new FragmentComponentFactory();
  }

  /**
   * The first call builds the client through NetworkModule. Later calls return the same instance
   * the network stack uses, so settings changed on the returned object affect API traffic.
   */
  @Override
  public OkHttpClient okHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  /**
   * The body is empty, so this component sets no member of App.
   */
  @Override
  public void inject(App app) {
  }

  /**
   * Public entry for activities; it delegates and ignores the returned instance, since injection
   * changes the activity in place.
   */
  @Override
  public void inject(BaseActivity activity) {
    injectBaseActivity(activity);
  }

  /**
   * Static, so it holds no reference to any component. Each create call builds new AppModule,
   * NetworkModule and NavigationModule instances along with a new component.
   */
  public static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Context context) {
      // A null Context stops here with a NullPointerException from Preconditions, before any
      // provider is wired.
      Preconditions.checkNotNull(context);
      return new DaggerAppComponent(new AppModule(), new NetworkModule(), new NavigationModule(), context);
    }
  }

  /**
   * Inner and stateless; every child it builds is tied to the enclosing DaggerAppComponent and
   * shares its singletons.
   */
  public final class FragmentComponentFactory implements FragmentComponent.Factory {
    @Override
    public FragmentComponent create(Context context, Fragment fragment) {
      // Both arguments are checked before the child exists, so a null Context or Fragment throws
      // NullPointerException here rather than later inside BaseViewImp, WinPermission or a
      // presenter.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(fragment);
      // A fresh FragmentModule per child is what gives each child its own shops Cicerone.
      return new FragmentComponentImpl(new FragmentModule(), context, fragment);
    }
  }

  /**
   * Per-screen child graph. It memoizes its own presenters, BaseViewImp, WinPermission and shops
   * navigation, and reads the enclosing component's fields for app-wide singletons. Injecting two
   * fragments of the same type through one child gives both the same presenter object, while a
   * different child builds a new presenter.
   */
  public final class FragmentComponentImpl implements FragmentComponent {
    /**
     * Hides the outer contextProvider. Inside this class, every factory given contextProvider,
     * including all presenters, BaseViewImp and WinPermission, gets the Context passed to
     * FragmentComponentFactory.create, not the application one.
     */
    public Provider<Context> contextProvider;

    /**
     * Wraps the Fragment passed to FragmentComponentFactory.create; only BaseViewImp and
     * WinPermission read it.
     */
    public Provider<Fragment> fragmentProvider;

    /**
     * Memoized per child and built from this child's Context and Fragment; baseViewImp() returns
     * it.
     */
    public Provider<BaseViewImp> baseViewImpProvider;

    /**
     * Unscoped. The splash, offices main, FAQ, call center and problem message presenters each
     * pull their own InfoRepository when first built.
     */
    public Provider<InfoRepository> infoRepositoryProvider;

    /**
     * Like every presenter provider in this class, it is memoized for the life of this child, and
     * its first get() also pulls one fresh repository when the presenter takes one.
     */
    public Provider<SplashPresenter> splashPresenterProvider;

    public Provider<UnAuthorizedPresenter> unAuthorizedPresenterProvider;

    /**
     * Unscoped and built only from MobileApi. It feeds the login by password, login by SMS,
     * authorized, add user, add user confirm and create password presenters.
     */
    public Provider<AuthRepository> authRepositoryProvider;

    public Provider<LoginByPasswordPresenter> loginByPasswordPresenterProvider;

    public Provider<LoginBySmsPresenter> loginBySmsPresenterProvider;

    /**
     * Unscoped, built from MobileApi and DataStash. It feeds the my-win, history, rate, rates,
     * user profile, consumables, change password and beautiful-number presenters.
     */
    public Provider<UserRepository> userRepositoryProvider;

    public Provider<MyWinPresenter> myWinPresenterProvider;

    public Provider<Cicerone<Router>> provideCiceroneShopsProvider;

    /**
     * Shops router; OfficesMainPresenter is its only consumer.
     */
    public Provider<Router> provideRouterShopsProvider;

    public Provider<OfficesMainPresenter> officesMainPresenterProvider;

    /**
     * Shops holder; it is injected only into OfficesMainFragment.
     */
    public Provider<NavigatorHolder> provideNavigatorHolderShopsProvider;

    /**
     * Memoized per child and built from this child's Fragment and Context; OfficesMapPresenter is
     * its only consumer.
     */
    public Provider<WinPermission> winPermissionProvider;

    public Provider<OfficesMapPresenter> officesMapPresenterProvider;

    public Provider<OfficesListPresenter> officesListPresenterProvider;

    public Provider<AuthorizedPresenter> authorizedPresenterProvider;

    public Provider<HistoryPresenter> historyPresenterProvider;

    public Provider<SupportPresenter> supportPresenterProvider;

    public Provider<FaqPresenter> faqPresenterProvider;

    public Provider<CallCenterPresenter> callCenterPresenterProvider;

    public Provider<RatePresenter> ratePresenterProvider;

    public Provider<RatesPresenter> ratesPresenterProvider;

    public Provider<ServiceRepository> serviceRepositoryProvider;

    public Provider<ServicesPresenter> servicesPresenterProvider;

    public Provider<ServicePresenter> servicePresenterProvider;

    public Provider<CalendarPresenter> calendarPresenterProvider;

    public Provider<UserProfilePresenter> userProfilePresenterProvider;

    public Provider<AddUserPresenter> addUserPresenterProvider;

    public Provider<AddUserConfirmPresenter> addUserConfirmPresenterProvider;

    public Provider<ConsumablesPresenter> consumablesPresenterProvider;

    public Provider<OfferSlidePresenter> offerSlidePresenterProvider;

    public Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

    public Provider<CreatePasswordPresenter> createPasswordPresenterProvider;

    public Provider<ProblemMessagePresenter> problemMessagePresenterProvider;

    public Provider<BeautifulNumberPresenter> beautifulNumberPresenterProvider;

    public Provider<BeautifulNumberFilterPresenter> beautifulNumberFilterPresenterProvider;

    /**
     * Only PaymentPresenter reads this provider.
     */
    public Provider<PaymentRepository> paymentRepositoryProvider;

    public Provider<PaymentPresenter> paymentPresenterProvider;

    public Provider<PinCodePresenter> pinCodePresenterProvider;

    public Provider<FingerprintProposePresenter> fingerprintProposePresenterProvider;

    public Provider<SettingsPresenter> settingsPresenterProvider;

    public Provider<UserSecurityPresenter> userSecurityPresenterProvider;

    /**
     * Only FragmentComponentFactory.create is shown calling this, after null checks on both
     * arguments.
     */
    public FragmentComponentImpl(FragmentModule fragmentModuleParam, Context contextParam,
        Fragment fragmentParam) {

      // All child providers are wired here. Nothing is created until an inject method or
      // baseViewImp() calls get().
      initialize(fragmentModuleParam, contextParam, fragmentParam);
    }

    /**
     * Same ordering rule as the outer initialize: every local provider must be assigned before the
     * line that passes it. For example, contextProvider and fragmentProvider feed
     * baseViewImpProvider, and provideCiceroneShopsProvider feeds provideRouterShopsProvider and
     * provideNavigatorHolderShopsProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final FragmentModule fragmentModuleParam,
        final Context contextParam, final Fragment fragmentParam) {
      // Because these wrap the exact instances passed in, a child made for another fragment gets
      // its own BaseViewImp and WinPermission.
      this.contextProvider = InstanceFactory.create(contextParam);
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      this.baseViewImpProvider = DoubleCheck.provider(BaseViewImp_Factory.create(contextProvider, fragmentProvider));
      // No DoubleCheck here, so every get(), made once by each memoized presenter that takes it,
      // builds a new InfoRepository; the outer API and DataStash inside it are still shared.
      this.infoRepositoryProvider = InfoRepository_Factory.create(provideApiProvider, provideDataStashProvider);
      // This shows the common shape: every presenter in this method receives the root router, this
      // child's Context and the app DataStash, plus screen-specific inputs placed before them.
      this.splashPresenterProvider = DoubleCheck.provider(SplashPresenter_Factory.create(infoRepositoryProvider, provideRouterProvider, contextProvider, provideDataStashProvider));
      this.unAuthorizedPresenterProvider = DoubleCheck.provider(UnAuthorizedPresenter_Factory.create(provideRouterProvider, contextProvider, provideDataStashProvider));
      // AuthRepository takes no DataStash, unlike the other repositories built from MobileApi
      // here.
      this.authRepositoryProvider = AuthRepository_Factory.create(provideApiProvider);
      this.loginByPasswordPresenterProvider = DoubleCheck.provider(LoginByPasswordPresenter_Factory.create(authRepositoryProvider, provideRouterProvider, contextProvider, provideDataStashProvider));
      this.loginBySmsPresenterProvider = DoubleCheck.provider(LoginBySmsPresenter_Factory.create(authRepositoryProvider, provideRouterProvider, contextProvider, provideDataStashProvider));
      this.userRepositoryProvider = UserRepository_Factory.create(provideApiProvider, provideDataStashProvider);
      // MyWinPresenter receives both the main-tab router and the root router. Both are
      // Provider<Router>, so swapping them in this call would still compile but send each command
      // to the other stack.
      this.myWinPresenterProvider = DoubleCheck.provider(MyWinPresenter_Factory.create(userRepositoryProvider, provideRouterMainTabProvider, provideRouterProvider, contextProvider, provideDataStashProvider));
      // The shops Cicerone is memoized per component, not per app. Its router
      // (provideRouterShopsProvider) and holder (provideNavigatorHolderShopsProvider) in one
      // component share a stack, while another component gets its own.
      this.provideCiceroneShopsProvider = DoubleCheck.provider(FragmentModule_ProvideCiceroneShopsFactory.create(fragmentModuleParam));
      this.provideRouterShopsProvider = DoubleCheck.provider(FragmentModule_ProvideRouterShopsFactory.create(fragmentModuleParam, provideCiceroneShopsProvider));
      // OfficesMainPresenter receives three routers: shops, main tab and root, the most of any
      // presenter here. All three are Provider<Router>, so only the argument order keeps them
      // apart.
      this.officesMainPresenterProvider = DoubleCheck.provider(OfficesMainPresenter_Factory.create(infoRepositoryProvider, provideRouterShopsProvider, provideRouterMainTabProvider, provideRouterProvider, contextProvider, provideDataStashProvider));
      // Assigning the shops holder after the presenter works because the presenter does not take
      // it; it only has to follow the shops Cicerone it captures.
      this.provideNavigatorHolderShopsProvider = DoubleCheck.provider(FragmentModule_ProvideNavigatorHolderShopsFactory.create(fragmentModuleParam, provideCiceroneShopsProvider));
      // It must precede OfficesMapPresenter, which captures this field.
      this.winPermissionProvider = DoubleCheck.provider(WinPermission_Factory.create(fragmentProvider, contextProvider));
      // WinPermission here belongs to this child and its fragment, so a map presenter from another
      // child never checks permissions through this fragment.
      this.officesMapPresenterProvider = DoubleCheck.provider(OfficesMapPresenter_Factory.create(locationControllerProvider, winPermissionProvider, provideRouterProvider, contextProvider, provideDataStashProvider));
      // OfficesListPresenter takes no repository and no tab router, only the three common inputs.
      this.officesListPresenterProvider = DoubleCheck.provider(OfficesListPresenter_Factory.create(provideRouterProvider, contextProvider, provideDataStashProvider));
      // The main-tab router given here and the holder injected into AuthorizedFragment come from
      // the same main-tab Cicerone.
      this.authorizedPresenterProvider = DoubleCheck.provider(AuthorizedPresenter_Factory.create(provideRouterMainTabProvider, authRepositoryProvider, provideRouterProvider, contextProvider, provideDataStashProvider));
      // HistoryPresenter gets the app-wide RxBus and its own UserRepository.
      this.historyPresenterProvider = DoubleCheck.provider(HistoryPresenter_Factory.create(rxBusProvider, userRepositoryProvider, provideRouterProvider, contextProvider, provideDataStashProvider));
      this.supportPresenterProvider = DoubleCheck.provider(SupportPresenter_Factory.create(provideRouterMainTabProvider, provideRouterProvider, contextProvider, provideDataStashProvider));
      this.faqPresenterProvider = DoubleCheck.provider(FaqPresenter_Factory.create(provideRouterMainTabProvider, infoRepositoryProvider, provideRouterProvider, contextProvider, provideDataStashProvider));
      this.callCenterPresenterProvider = DoubleCheck.provider(CallCenterPresenter_Factory.create(infoRepositoryProvider, provideRouterMainTabProvider, provideRouterProvider, contextProvider, provideDataStashProvider));
      // RatePresenter and RatesPresenter take identical inputs in the same order, but each pulls a
      // separate UserRepository.
      this.ratePresenterProvider = DoubleCheck.provider(RatePresenter_Factory.create(provideRouterMainTabProvider, userRepositoryProvider, provideRouterProvider, contextProvider, provideDataStashProvider));
      this.ratesPresenterProvider = DoubleCheck.provider(RatesPresenter_Factory.create(provideRouterMainTabProvider, userRepositoryProvider, provideRouterProvider, contextProvider, provideDataStashProvider));
      // ServiceRepository is unscoped, like the other repositories. The two service presenters
      // (servicesPresenterProvider, servicePresenterProvider) therefore each hold a separate
      // instance.
      this.serviceRepositoryProvider = ServiceRepository_Factory.create(provideApiProvider, provideDataStashProvider);
      // The argument order differs from ServicePresenter on the next line: here the repository
      // comes first and the main-tab router second. Both routers have the same type, so a swap
      // would not be caught at compile time.
      this.servicesPresenterProvider = DoubleCheck.provider(ServicesPresenter_Factory.create(serviceRepositoryProvider, provideRouterMainTabProvider, provideRouterProvider, contextProvider, provideDataStashProvider));
      // The main-tab router comes first here, before the repository.
      this.servicePresenterProvider = DoubleCheck.provider(ServicePresenter_Factory.create(provideRouterMainTabProvider, serviceRepositoryProvider, provideRouterProvider, contextProvider, provideDataStashProvider));
      // CalendarPresenter shares the app RxBus with the history, beautiful-number, filter and
      // payment presenters.
      this.calendarPresenterProvider = DoubleCheck.provider(CalendarPresenter_Factory.create(rxBusProvider, provideRouterProvider, contextProvider, provideDataStashProvider));
      this.userProfilePresenterProvider = DoubleCheck.provider(UserProfilePresenter_Factory.create(userRepositoryProvider, provideRouterProvider, contextProvider, provideDataStashProvider));
      this.addUserPresenterProvider = DoubleCheck.provider(AddUserPresenter_Factory.create(authRepositoryProvider, provideRouterProvider, contextProvider, provideDataStashProvider));
      this.addUserConfirmPresenterProvider = DoubleCheck.provider(AddUserConfirmPresenter_Factory.create(authRepositoryProvider, provideRouterProvider, contextProvider, provideDataStashProvider));
      this.consumablesPresenterProvider = DoubleCheck.provider(ConsumablesPresenter_Factory.create(provideRouterMainTabProvider, userRepositoryProvider, provideRouterProvider, contextProvider, provideDataStashProvider));
      // OfferSlidePresenter takes only the root router, Context and DataStash.
      this.offerSlidePresenterProvider = DoubleCheck.provider(OfferSlidePresenter_Factory.create(provideRouterProvider, contextProvider, provideDataStashProvider));
      this.changePasswordPresenterProvider = DoubleCheck.provider(ChangePasswordPresenter_Factory.create(userRepositoryProvider, provideRouterProvider, contextProvider, provideDataStashProvider));
      this.createPasswordPresenterProvider = DoubleCheck.provider(CreatePasswordPresenter_Factory.create(authRepositoryProvider, provideRouterProvider, contextProvider, provideDataStashProvider));
      this.problemMessagePresenterProvider = DoubleCheck.provider(ProblemMessagePresenter_Factory.create(provideRouterMainTabProvider, infoRepositoryProvider, provideRouterProvider, contextProvider, provideDataStashProvider));
      // Six inputs, the most here together with OfficesMainPresenter: main-tab router, its own
      // UserRepository and the app RxBus ahead of the common three.
      this.beautifulNumberPresenterProvider = DoubleCheck.provider(BeautifulNumberPresenter_Factory.create(provideRouterMainTabProvider, userRepositoryProvider, rxBusProvider, provideRouterProvider, contextProvider, provideDataStashProvider));
      // BeautifulNumberFilterPresenter gets the same RxBus object as BeautifulNumberPresenter,
      // even when the two come from different children.
      this.beautifulNumberFilterPresenterProvider = DoubleCheck.provider(BeautifulNumberFilterPresenter_Factory.create(rxBusProvider, provideRouterProvider, contextProvider, provideDataStashProvider));
      // PaymentRepository uses PaymentApi, not MobileApi, so payment calls go through the
      // interface built in the outer providePaymentApiProvider.
      this.paymentRepositoryProvider = PaymentRepository_Factory.create(providePaymentApiProvider);
      // The first get() on this chain builds PaymentRepository and, if nothing has yet, the outer
      // PaymentApi, Retrofit and OkHttpClient.
      this.paymentPresenterProvider = DoubleCheck.provider(PaymentPresenter_Factory.create(paymentRepositoryProvider, rxBusProvider, provideRouterProvider, contextProvider, provideDataStashProvider));
      // These four presenters take only the root router, this child's Context and the app
      // DataStash.
      this.pinCodePresenterProvider = DoubleCheck.provider(PinCodePresenter_Factory.create(provideRouterProvider, contextProvider, provideDataStashProvider));
      this.fingerprintProposePresenterProvider = DoubleCheck.provider(FingerprintProposePresenter_Factory.create(provideRouterProvider, contextProvider, provideDataStashProvider));
      this.settingsPresenterProvider = DoubleCheck.provider(SettingsPresenter_Factory.create(provideRouterProvider, contextProvider, provideDataStashProvider));
      this.userSecurityPresenterProvider = DoubleCheck.provider(UserSecurityPresenter_Factory.create(provideRouterProvider, contextProvider, provideDataStashProvider));
    }

    /**
     * The first call creates BaseViewImp from this child's Context and Fragment, and later calls
     * return that object.
     */
    @Override
    public BaseViewImp baseViewImp() {
      return baseViewImpProvider.get();
    }

    /**
     * Each public inject method delegates to its private counterpart and ignores the returned
     * instance, since members are set on the fragment in place.
     */
    @Override
    public void inject(AuthorizedFragment fragment) {
      injectAuthorizedFragment(fragment);
    }

    @Override
    public void inject(HistoryFragment fragment) {
      injectHistoryFragment(fragment);
    }

    @Override
    public void inject(MyWinFragment fragment) {
      injectMyWinFragment(fragment);
    }

    @Override
    public void inject(BeautifulNumberFragment fragment) {
      injectBeautifulNumberFragment(fragment);
    }

    @Override
    public void inject(BeautifulNumberFilterFragment fragment) {
      injectBeautifulNumberFilterFragment(fragment);
    }

    @Override
    public void inject(ConsumablesFragment fragment) {
      injectConsumablesFragment(fragment);
    }

    @Override
    public void inject(OfferSlideFragment fragment) {
      injectOfferSlideFragment(fragment);
    }

    @Override
    public void inject(PaymentFragment fragment) {
      injectPaymentFragment(fragment);
    }

    @Override
    public void inject(RateFragment fragment) {
      injectRateFragment(fragment);
    }

    @Override
    public void inject(RatesFragment fragment) {
      injectRatesFragment(fragment);
    }

    @Override
    public void inject(AddUserFragment fragment) {
      injectAddUserFragment(fragment);
    }

    @Override
    public void inject(AddUserConfirmFragment fragment) {
      injectAddUserConfirmFragment(fragment);
    }

    @Override
    public void inject(ChangePasswordFragment fragment) {
      injectChangePasswordFragment(fragment);
    }

    @Override
    public void inject(CreatePasswordFragment fragment) {
      injectCreatePasswordFragment(fragment);
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    @Override
    public void inject(UserProfileFragment fragment) {
      injectUserProfileFragment(fragment);
    }

    @Override
    public void inject(UserSecurityFragment fragment) {
      injectUserSecurityFragment(fragment);
    }

    @Override
    public void inject(ServicesFragment fragment) {
      injectServicesFragment(fragment);
    }

    @Override
    public void inject(ServiceFragment fragment) {
      injectServiceFragment(fragment);
    }

    @Override
    public void inject(SupportFragment fragment) {
      injectSupportFragment(fragment);
    }

    @Override
    public void inject(CallCenterFragment fragment) {
      injectCallCenterFragment(fragment);
    }

    @Override
    public void inject(FaqFragment fragment) {
      injectFaqFragment(fragment);
    }

    @Override
    public void inject(ProblemMessageFragment fragment) {
      injectProblemMessageFragment(fragment);
    }

    @Override
    public void inject(OfficesMainFragment fragment) {
      injectOfficesMainFragment(fragment);
    }

    @Override
    public void inject(OfficesListFragment fragment) {
      injectOfficesListFragment(fragment);
    }

    @Override
    public void inject(OfficesMapFragment fragment) {
      injectOfficesMapFragment(fragment);
    }

    /**
     * CalendarFragment is injected through the same per-child path as the authorized screens, with
     * its presenter memoized in this child.
     */
    @Override
    public void inject(CalendarFragment fragment) {
      injectCalendarFragment(fragment);
    }

    /**
     * SplashFragment receives a presenter built with this child's Context and a fresh
     * InfoRepository.
     */
    @Override
    public void inject(SplashFragment fragment) {
      injectSplashFragment(fragment);
    }

    @Override
    public void inject(LoginByPasswordFragment fragment) {
      injectLoginByPasswordFragment(fragment);
    }

    @Override
    public void inject(LoginBySmsFragment fragment) {
      injectLoginBySmsFragment(fragment);
    }

    @Override
    public void inject(PinCodeFragment fragment) {
      injectPinCodeFragment(fragment);
    }

    @Override
    public void inject(FingerprintProposeFragment fragment) {
      injectFingerprintProposeFragment(fragment);
    }

    @Override
    public void inject(UnAuthorizedFragment fragment) {
      injectUnAuthorizedFragment(fragment);
    }

    /**
     * Sets the main-tab holder, the shared animator and the presenter. The presenter's main-tab
     * router and this holder come from the same app-wide main-tab Cicerone, so commands from the
     * presenter go through the holder this fragment receives.
     */
    private AuthorizedFragment injectAuthorizedFragment(AuthorizedFragment instance) {
      // If no presenter has asked for the main-tab router yet, this get() is what creates the
      // main-tab Cicerone.
      AuthorizedFragment_MembersInjector.injectTabNavigatorHolder(instance, provideNavigatorHolderMainTabProvider.get());
      AuthorizedFragment_MembersInjector.injectAnimator(instance, animationHelperProvider.get());
      // The presenter is set last. Its first get() also builds a fresh AuthRepository and, if
      // needed, the shared MobileApi chain.
      AuthorizedFragment_MembersInjector.injectPresenter(instance, authorizedPresenterProvider.get());
      return instance;
    }

    /**
     * The first call builds HistoryPresenter with one new UserRepository, and later injections
     * through this child reuse it.
     */
    private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
      HistoryFragment_MembersInjector.injectPresenter(instance, historyPresenterProvider.get());
      return instance;
    }

    private MyWinFragment injectMyWinFragment(MyWinFragment instance) {
      MyWinFragment_MembersInjector.injectPresenter(instance, myWinPresenterProvider.get());
      return instance;
    }

    private BeautifulNumberFragment injectBeautifulNumberFragment(BeautifulNumberFragment instance) {
      BeautifulNumberFragment_MembersInjector.injectPresenter(instance, beautifulNumberPresenterProvider.get());
      return instance;
    }

    private BeautifulNumberFilterFragment injectBeautifulNumberFilterFragment(BeautifulNumberFilterFragment instance) {
      BeautifulNumberFilterFragment_MembersInjector.injectPresenter(instance, beautifulNumberFilterPresenterProvider.get());
      return instance;
    }

    private ConsumablesFragment injectConsumablesFragment(ConsumablesFragment instance) {
      ConsumablesFragment_MembersInjector.injectPresenter(instance, consumablesPresenterProvider.get());
      return instance;
    }

    private OfferSlideFragment injectOfferSlideFragment(OfferSlideFragment instance) {
      OfferSlideFragment_MembersInjector.injectPresenter(instance, offerSlidePresenterProvider.get());
      return instance;
    }

    /**
     * The first get() may create the whole payment network chain, as traced where
     * paymentPresenterProvider is assigned.
     */
    private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
      PaymentFragment_MembersInjector.injectPresenter(instance, paymentPresenterProvider.get());
      return instance;
    }

    private RateFragment injectRateFragment(RateFragment instance) {
      RateFragment_MembersInjector.injectPresenter(instance, ratePresenterProvider.get());
      return instance;
    }

    private RatesFragment injectRatesFragment(RatesFragment instance) {
      RatesFragment_MembersInjector.injectPresenter(instance, ratesPresenterProvider.get());
      return instance;
    }

    private AddUserFragment injectAddUserFragment(AddUserFragment instance) {
      AddUserFragment_MembersInjector.injectPresenter(instance, addUserPresenterProvider.get());
      return instance;
    }

    private AddUserConfirmFragment injectAddUserConfirmFragment(AddUserConfirmFragment instance) {
      AddUserConfirmFragment_MembersInjector.injectPresenter(instance, addUserConfirmPresenterProvider.get());
      return instance;
    }

    private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
      ChangePasswordFragment_MembersInjector.injectPresenter(instance, changePasswordPresenterProvider.get());
      return instance;
    }

    private CreatePasswordFragment injectCreatePasswordFragment(CreatePasswordFragment instance) {
      CreatePasswordFragment_MembersInjector.injectPresenter(instance, createPasswordPresenterProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectPresenter(instance, settingsPresenterProvider.get());
      return instance;
    }

    private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
      UserProfileFragment_MembersInjector.injectPresenter(instance, userProfilePresenterProvider.get());
      return instance;
    }

    private UserSecurityFragment injectUserSecurityFragment(UserSecurityFragment instance) {
      UserSecurityFragment_MembersInjector.injectPresenter(instance, userSecurityPresenterProvider.get());
      return instance;
    }

    private ServicesFragment injectServicesFragment(ServicesFragment instance) {
      ServicesFragment_MembersInjector.injectPresenter(instance, servicesPresenterProvider.get());
      return instance;
    }

    private ServiceFragment injectServiceFragment(ServiceFragment instance) {
      ServiceFragment_MembersInjector.injectPresenter(instance, servicePresenterProvider.get());
      return instance;
    }

    private SupportFragment injectSupportFragment(SupportFragment instance) {
      SupportFragment_MembersInjector.injectPresenter(instance, supportPresenterProvider.get());
      return instance;
    }

    private CallCenterFragment injectCallCenterFragment(CallCenterFragment instance) {
      CallCenterFragment_MembersInjector.injectPresenter(instance, callCenterPresenterProvider.get());
      return instance;
    }

    private FaqFragment injectFaqFragment(FaqFragment instance) {
      FaqFragment_MembersInjector.injectPresenter(instance, faqPresenterProvider.get());
      return instance;
    }

    private ProblemMessageFragment injectProblemMessageFragment(ProblemMessageFragment instance) {
      ProblemMessageFragment_MembersInjector.injectPresenter(instance, problemMessagePresenterProvider.get());
      return instance;
    }

    /**
     * The presenter gets the shops router from provideRouterShopsProvider, while the fragment gets
     * the shops holder from provideNavigatorHolderShopsProvider. Both come from the same memoized
     * Cicerone only within this component, so the fragment must be injected by the component that
     * built its presenter.
     */
    private OfficesMainFragment injectOfficesMainFragment(OfficesMainFragment instance) {
      // The presenter is set first; its first get() creates the shops router and, with it, this
      // child's shops Cicerone.
      OfficesMainFragment_MembersInjector.injectPresenter(instance, officesMainPresenterProvider.get());
      OfficesMainFragment_MembersInjector.injectAnimator(instance, animationHelperProvider.get());
      // This get() reuses the shops Cicerone made for the presenter above, so both sides share one
      // stack.
      OfficesMainFragment_MembersInjector.injectTabNavigatorHolder(instance, provideNavigatorHolderShopsProvider.get());
      return instance;
    }

    private OfficesListFragment injectOfficesListFragment(OfficesListFragment instance) {
      OfficesListFragment_MembersInjector.injectPresenter(instance, officesListPresenterProvider.get());
      return instance;
    }

    /**
     * The first get() builds OfficesMapPresenter, creating this child's WinPermission and, if
     * nothing has yet, the app-wide LocationController and SmartLocation.
     */
    private OfficesMapFragment injectOfficesMapFragment(OfficesMapFragment instance) {
      OfficesMapFragment_MembersInjector.injectPresenter(instance, officesMapPresenterProvider.get());
      return instance;
    }

    private CalendarFragment injectCalendarFragment(CalendarFragment instance) {
      CalendarFragment_MembersInjector.injectPresenter(instance, calendarPresenterProvider.get());
      return instance;
    }

    /**
     * A new child gives SplashFragment a new presenter and InfoRepository, while the router and
     * DataStash stay the app-wide instances.
     */
    private SplashFragment injectSplashFragment(SplashFragment instance) {
      SplashFragment_MembersInjector.injectPresenter(instance, splashPresenterProvider.get());
      return instance;
    }

    /**
     * The login presenters take AuthRepository; each one built pulls its own instance.
     */
    private LoginByPasswordFragment injectLoginByPasswordFragment(LoginByPasswordFragment instance) {
      LoginByPasswordFragment_MembersInjector.injectPresenter(instance, loginByPasswordPresenterProvider.get());
      return instance;
    }

    private LoginBySmsFragment injectLoginBySmsFragment(LoginBySmsFragment instance) {
      LoginBySmsFragment_MembersInjector.injectPresenter(instance, loginBySmsPresenterProvider.get());
      return instance;
    }

    /**
     * PinCodePresenter takes no repository, so its first get() needs only the outer router and
     * DataStash and this child's Context.
     */
    private PinCodeFragment injectPinCodeFragment(PinCodeFragment instance) {
      PinCodeFragment_MembersInjector.injectPresenter(instance, pinCodePresenterProvider.get());
      return instance;
    }

    private FingerprintProposeFragment injectFingerprintProposeFragment(FingerprintProposeFragment instance) {
      FingerprintProposeFragment_MembersInjector.injectPresenter(instance, fingerprintProposePresenterProvider.get());
      return instance;
    }

    /**
     * UnAuthorizedPresenter takes no repository, only the root router, this child's Context and
     * the app DataStash.
     */
    private UnAuthorizedFragment injectUnAuthorizedFragment(UnAuthorizedFragment instance) {
      UnAuthorizedFragment_MembersInjector.injectPresenter(instance, unAuthorizedPresenterProvider.get());
      return instance;
    }
  }
}
