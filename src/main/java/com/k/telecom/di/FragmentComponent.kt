/*
 * Dagger subcomponent made through AppComponent's fragmentComponent factory with one fragment and
 * a Context. It sees every binding of the app graph plus those of FragmentModule. Classes marked
 * FragmentScope, such as WinPermission, get one instance per component, so a fragment and
 * everything injected into it share them. A fragment takes the component and calls the inject
 * overload for its own class, which fills its Inject fields.
 */
package com.k.telecom.di

import android.content.Context
import androidx.fragment.app.Fragment
import com.k.telecom.di.annotation.FragmentContext
import com.k.telecom.di.annotation.FragmentScope
import com.k.telecom.di.module.FragmentModule
import com.k.telecom.ui.authorized.AuthorizedFragment
import com.k.telecom.ui.authorized.historytab.HistoryFragment
import com.k.telecom.ui.authorized.mywintab.MyWinFragment
import com.k.telecom.ui.authorized.mywintab.beautifulnumber.BeautifulNumberFragment
import com.k.telecom.ui.authorized.mywintab.beautifulnumber.filter.BeautifulNumberFilterFragment
import com.k.telecom.ui.authorized.mywintab.consumables.ConsumablesFragment
import com.k.telecom.ui.authorized.mywintab.offers.slide.OfferSlideFragment
import com.k.telecom.ui.authorized.mywintab.payments.PaymentFragment
import com.k.telecom.ui.authorized.mywintab.rate.rate.RateFragment
import com.k.telecom.ui.authorized.mywintab.rate.rates.RatesFragment
import com.k.telecom.ui.authorized.mywintab.users.adduser.AddUserFragment
import com.k.telecom.ui.authorized.mywintab.users.confirmadduser.AddUserConfirmFragment
import com.k.telecom.ui.authorized.mywintab.users.password.changepass.ChangePasswordFragment
import com.k.telecom.ui.authorized.mywintab.users.password.createpassword.CreatePasswordFragment
import com.k.telecom.ui.authorized.mywintab.users.settings.main.SettingsFragment
import com.k.telecom.ui.authorized.mywintab.users.settings.profile.UserProfileFragment
import com.k.telecom.ui.authorized.mywintab.users.settings.security.UserSecurityFragment
import com.k.telecom.ui.authorized.servicestab.ServicesFragment
import com.k.telecom.ui.authorized.servicestab.service.ServiceFragment
import com.k.telecom.ui.authorized.supporttab.SupportFragment
import com.k.telecom.ui.authorized.supporttab.callcenter.CallCenterFragment
import com.k.telecom.ui.authorized.supporttab.faq.FaqFragment
import com.k.telecom.ui.authorized.supporttab.message.ProblemMessageFragment
import com.k.telecom.ui.authorized.supporttab.offices.OfficesMainFragment
import com.k.telecom.ui.authorized.supporttab.offices.list.OfficesListFragment
import com.k.telecom.ui.authorized.supporttab.offices.map.OfficesMapFragment
import com.k.telecom.ui.base.BaseViewImp
import com.k.telecom.ui.calendar.CalendarFragment
import com.k.telecom.ui.splash.SplashFragment
import com.k.telecom.ui.unauthorized.login.bypassword.LoginByPasswordFragment
import com.k.telecom.ui.unauthorized.login.bysms.LoginBySmsFragment
import com.k.telecom.ui.unauthorized.login.pincode.PinCodeFragment
import com.k.telecom.ui.unauthorized.login.pincode.fingerprintpropose.FingerprintProposeFragment
import com.k.telecom.ui.unauthorized.main.UnAuthorizedFragment
import dagger.BindsInstance
import dagger.Subcomponent

/**
 * Per-fragment graph: the fragment and its Context are bound here, next to the app-wide bindings.
 */
@FragmentScope
@Subcomponent(modules = [FragmentModule::class])
interface FragmentComponent {

    /**
     * Provision method: returns the graph's BaseViewImp to code that asks the component directly
     * instead of being injected.
     */
    fun baseViewImp(): BaseViewImp

    /**
     * Dagger injects by the declared parameter type, so each fragment class needs its own overload
     * here. Passing a subclass to a supertype's overload fills only the supertype's fields, and a
     * fragment class with no overload cannot be injected through this component.
     */
    fun inject(fragment: AuthorizedFragment)
    fun inject(fragment: HistoryFragment)
    fun inject(fragment: MyWinFragment)
    fun inject(fragment: BeautifulNumberFragment)
    fun inject(fragment: BeautifulNumberFilterFragment)
    fun inject(fragment: ConsumablesFragment)
    fun inject(fragment: OfferSlideFragment)
    fun inject(fragment: PaymentFragment)
    fun inject(fragment: RateFragment)
    fun inject(fragment: RatesFragment)
    fun inject(fragment: AddUserFragment)
    fun inject(fragment: AddUserConfirmFragment)
    fun inject(fragment: ChangePasswordFragment)
    fun inject(fragment: CreatePasswordFragment)
    fun inject(fragment: SettingsFragment)
    fun inject(fragment: UserProfileFragment)
    fun inject(fragment: UserSecurityFragment)
    fun inject(fragment: ServicesFragment)
    fun inject(fragment: ServiceFragment)
    fun inject(fragment: SupportFragment)
    fun inject(fragment: CallCenterFragment)
    fun inject(fragment: FaqFragment)
    fun inject(fragment: ProblemMessageFragment)
    fun inject(fragment: OfficesMainFragment)
    fun inject(fragment: OfficesListFragment)
    fun inject(fragment: OfficesMapFragment)
    fun inject(fragment: CalendarFragment)
    fun inject(fragment: SplashFragment)
    fun inject(fragment: LoginByPasswordFragment)
    fun inject(fragment: LoginBySmsFragment)
    fun inject(fragment: PinCodeFragment)
    fun inject(fragment: FingerprintProposeFragment)
    fun inject(fragment: UnAuthorizedFragment)

    /**
     * Reached through AppComponent.fragmentComponent(). Each call to create builds a new
     * component, so scoped objects are never shared between two fragments.
     */
    @Subcomponent.Factory
    interface Factory {
        // The Context is bound under FragmentContext so it does not clash with AppComponent's
        // unqualified Context. The Fragment is bound unqualified, so any class in this graph that
        // takes a Fragment, like WinPermission, receives this one.
        fun create(@BindsInstance @FragmentContext context: Context, @BindsInstance fragment: Fragment): FragmentComponent
    }
}
