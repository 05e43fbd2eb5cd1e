/*
 * Defines every navigation destination of the app as a sealed hierarchy of Cicerone screens. Each
 * leaf class either builds a fragment in getFragment, passing its constructor arguments to the
 * fragment's factory, or builds an Intent in getActivityIntent that hands the user to another app.
 * The nested sealed classes group screens by area (before login, after login with its tabs,
 * calendar, and external actions), so an is-check or when-branch on a parent type matches every
 * screen beneath it. Each getFragment call constructs a new fragment, so a screen object can be
 * reused without sharing fragment state.
 */
package com.k.telecom.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.k.telecom.data.BeautifulNumberFilter
import com.k.telecom.data.Office
import com.k.telecom.data.Rate
import com.k.telecom.data.Service
import com.k.telecom.data.stories.Offer
import com.k.telecom.ui.authorized.AuthorizedFragment
import com.k.telecom.ui.authorized.historytab.HistoryFragment
import com.k.telecom.ui.authorized.mywintab.MyWinFragment
import com.k.telecom.ui.authorized.mywintab.beautifulnumber.BeautifulNumberFragment
import com.k.telecom.ui.authorized.mywintab.beautifulnumber.filter.BeautifulNumberFilterFragment
import com.k.telecom.ui.authorized.mywintab.consumables.ConsumablesFragment
import com.k.telecom.ui.authorized.mywintab.offers.OffersFragment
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
import com.k.telecom.ui.calendar.CalendarFragment
import com.k.telecom.ui.splash.SplashFragment
import com.k.telecom.ui.unauthorized.login.bypassword.LoginByPasswordFragment
import com.k.telecom.ui.unauthorized.login.bysms.LoginBySmsFragment
import com.k.telecom.ui.unauthorized.login.pincode.PinCodeFragment
import com.k.telecom.ui.unauthorized.login.pincode.fingerprintpropose.FingerprintProposeFragment
import com.k.telecom.ui.unauthorized.main.UnAuthorizedFragment

import java.time.LocalDate

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Suppresses the hint that members could be private, because the constructor vals on the screens
 * stay public.
 */
@Suppress("MemberVisibilityCanBePrivate")
sealed class AppScreen : SupportAppScreen() {

    /**
     * Entry screen; it takes no arguments, so its fragment is built with the plain constructor.
     */
    class Splash : AppScreen() {
        override fun getFragment() = SplashFragment()
    }

    /**
     * Screens reachable without a session; code can test for this whole group with a single is
     * UnAuthorized check.
     */
    sealed class UnAuthorized : AppScreen() {
        class Main : UnAuthorized() {
            override fun getFragment() = UnAuthorizedFragment()
        }

        sealed class Login : UnAuthorized() {
            class ByPassword : Login() {
                override fun getFragment() = LoginByPasswordFragment()
            }

            /**
             * The phone string goes unchanged to the fragment factory, which decides how to store
             * it.
             */
            class BySms(val phone: String) : Login() {
                override fun getFragment() = LoginBySmsFragment.newInstance(phone)
            }

            /**
             * Opens the same fragment as BySms, but calls the two-argument factory overload so
             * that the sms value is handed over as well.
             */
            class BySmsDebug(val phone: String, val sms: String) : Login() {
                override fun getFragment() = LoginBySmsFragment.newInstance(phone, sms)
            }
        }
    }

    /**
     * Screens for a logged-in session: the container fragment plus all tab content nested below.
     */
    sealed class Authorized : AppScreen() {
        class Main : Authorized() {
            override fun getFragment() = AuthorizedFragment()
        }

        /**
         * Groups the content screens of the individual tabs shown inside the Authorized.Main
         * container.
         */
        sealed class AuthorizedTabs : Authorized() {
            sealed class MyWin : AuthorizedTabs() {
                class Main : MyWin() {
                    override fun getFragment() = MyWinFragment()
                }

                class Payment : MyWin() {
                    override fun getFragment() = PaymentFragment()
                }

                /**
                 * Both the offer list and the start position are forwarded. No range check against
                 * offers.size happens here, so any bound on position is up to OffersFragment.
                 */
                class Story(val offers: List<Offer>, val position: Int) : MyWin() {
                    override fun getFragment() =
                        OffersFragment.newInstance(offers, position)
                }

                /**
                 * Groups the rate-related screens: the full list, one rate's details, and
                 * consumables.
                 */
                sealed class RateInfo : MyWin() {
                    class AllRates : RateInfo() {
                        override fun getFragment() = RatesFragment()
                    }

                    /**
                     * The selected Rate object is handed to the fragment through its factory, not
                     * looked up again.
                     */
                    class RateDetail(val rate: Rate) : RateInfo() {
                        override fun getFragment() = RateFragment.newInstance(rate)
                    }

                    class Consumables : RateInfo() {
                        override fun getFragment() = ConsumablesFragment()
                    }
                }

                sealed class BeautifulNumber : MyWin() {
                    class Main : BeautifulNumber() {
                        override fun getFragment() = BeautifulNumberFragment()
                    }

                    /**
                     * Carries the current filter object into the filter screen, so the screen
                     * opens with those settings.
                     */
                    class Filter(
                        val filters: BeautifulNumberFilter
                    ) : BeautifulNumber() {
                        override fun getFragment() =
                            BeautifulNumberFilterFragment.newInstance(filters)
                    }
                }

                /**
                 * Screens for managing users, passwords and settings under the MyWin tab.
                 */
                sealed class User : MyWin() {
                    class AddUser : User() {
                        override fun getFragment() = AddUserFragment()
                    }

                    /**
                     * code defaults to an empty string, so a caller that only has the phone can
                     * write AddUserConfirm(phone) and the factory still receives two arguments.
                     */
                    class AddUserConfirm(val phone: String, val code: String = "") : User() {
                        override fun getFragment() =
                            AddUserConfirmFragment.newInstance(phone, code)
                    }

                    class CreatePassword : User() {
                        override fun getFragment() = CreatePasswordFragment()
                    }

                    class ChangePassword : User() {
                        override fun getFragment() = ChangePasswordFragment()
                    }

                    /**
                     * Settings screens are also User screens, so an is User check matches them
                     * too.
                     */
                    sealed class Settings : User() {
                        class Main : Settings() {
                            override fun getFragment() = SettingsFragment()
                        }

                        // The data user model, not the enclosing User screen
                        class Profile(val user: com.k.telecom.data.user.User) : Settings() {
                            /**
                             * Forwards the data model instance to the profile fragment factory.
                             */
                            override fun getFragment() = UserProfileFragment.newInstance(user)
                        }

                        class Security : Settings() {
                            override fun getFragment() = UserSecurityFragment()
                        }

                        /**
                         * isFromSettings defaults to false, so PinCode(true) builds the fragment
                         * with newInstance(true, false). Only callers inside settings need to pass
                         * the second flag.
                         */
                        class PinCode(
                            val isCreateMode: Boolean, val isFromSettings: Boolean = false
                        ) : Settings() {
                            override fun getFragment() =
                                PinCodeFragment.newInstance(isCreateMode, isFromSettings)
                        }

                        /**
                         * A no-argument screen; unlike PinCode it carries no mode flags.
                         */
                        class FingerprintPropose : Settings() {
                            override fun getFragment() = FingerprintProposeFragment()
                        }
                    }
                }
            }

            /**
             * Single-screen tab, so it is a plain class rather than a sealed group.
             */
            class History : AuthorizedTabs() {
                override fun getFragment() = HistoryFragment()
            }

            /**
             * Support tab screens: the main page, call center, offices, FAQ and problem report.
             */
            sealed class Support : AuthorizedTabs() {
                class Main : Support() {
                    override fun getFragment() = SupportFragment()
                }

                class CallCenter : Support() {
                    override fun getFragment() = CallCenterFragment()
                }

                /**
                 * Offices has its own container screen (Main) and a nested pair of tab screens
                 * that display the office data.
                 */
                sealed class Offices : Support() {
                    class Main : Offices() {
                        override fun getFragment() = OfficesMainFragment()
                    }

                    /**
                     * Map and OfficesList each take their own List<Office>. Passing the same list
                     * to both lets the two tabs show the same offices.
                     */
                    sealed class OfficesTabs : Offices() {
                        class Map(val offices: List<Office>) : OfficesTabs() {
                            override fun getFragment() = OfficesMapFragment.newInstance(offices)
                        }

                        class OfficesList(val offices: List<Office>) : OfficesTabs() {
                            override fun getFragment() = OfficesListFragment.newInstance(offices)
                        }
                    }
                }

                class Faq : Support() {
                    override fun getFragment() = FaqFragment()
                }

                class Problem : Support() {
                    override fun getFragment() = ProblemMessageFragment()
                }
            }

            /**
             * Although nested in AuthorizedTabs, Services derives directly from Authorized, so an
             * is AuthorizedTabs check does not match Main or Details.
             */
            sealed class Services : Authorized() {
                class Main : Services() {
                    override fun getFragment() = ServicesFragment()
                }

                /**
                 * The chosen Service is passed through the fragment factory, so the detail screen
                 * works from that object.
                 */
                class Details(val service: Service) : Services() {
                    override fun getFragment() = ServiceFragment.newInstance(service)
                }
            }
        }
    }

    /**
     * The two calendar variants differ only in whether a date range is passed in.
     */
    sealed class Calendar : AppScreen() {
        /**
         * Uses the no-argument constructor, leaving the initial dates to CalendarFragment.
         */
        class Default : Calendar() {
            override fun getFragment() = CalendarFragment()
        }

        /**
         * No ordering check between startDate and endDate is made here; both values go to the
         * factory as given.
         */
        class WithDates(val startDate: LocalDate, val endDate: LocalDate) : Calendar() {
            override fun getFragment() = CalendarFragment.newInstance(startDate, endDate)
        }
    }

    /**
     * Returns an ACTION_VIEW intent for the Uri, so Android picks whichever app handles that Uri.
     * The context parameter is not used.
     */
    class Browser(val uri: Uri) : AppScreen() {
        override fun getActivityIntent(context: Context) =
            Intent(Intent.ACTION_VIEW, uri)
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in without placing the call, so no call
     * permission is needed. The phone string is inserted into the tel: Uri without encoding.
     */
    class Call(val phone: String) : AppScreen() {
        override fun getActivityIntent(context: Context) =
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
    }

    /**
     * ACTION_SENDTO with a mailto: data Uri limits the chooser to apps that handle mailto:
     * addresses. The data is set in apply because this constructor takes only the action.
     */
    class Email(val email: String) : AppScreen() {
        override fun getActivityIntent(context: Context): Intent =
            Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse("mailto:$email") }
    }
}
