/*
 * Base for activities that navigate with Cicerone: it injects the navigator holder, router, bus
 * and animation helper, sets the content layout, and attaches its own navigator only between
 * onResume and onPause. The navigator adds per-transaction animations and, on Lollipop and later,
 * shared-element transitions from splash to the unauthorized screen and from there to password
 * login. Back presses go first to the visible nested fragment, then to the visible top-level
 * fragment, and last to the router. Subclasses supply layoutId, whose layout must contain
 * R.id.container as the fragment host.
 */
package com.k.telecom.ui.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.transition.ChangeBounds
import androidx.annotation.LayoutRes
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.k.telecom.R
import com.k.telecom.ui.authorized.mywintab.offers.OffersFragment
import com.k.telecom.ui.splash.SplashFragment
import com.k.telecom.ui.unauthorized.login.bypassword.LoginByPasswordFragment
import com.k.telecom.ui.unauthorized.main.UnAuthorizedFragment
import com.k.telecom.utils.AnimationHelper
import com.k.telecom.utils.RxBus
import com.k.telecom.utils.extensions.getAppComponent
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import javax.inject.Inject
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.Command

abstract class BaseActivity : AppCompatActivity() {
    @Inject
    lateinit var navigatorHolder : NavigatorHolder

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var animator: AnimationHelper

    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * The navigator is lazy, so it is made once, after injection has set animator, and is reused
     * on every resume.
     */
    private val navigator: SupportAppNavigator by lazy {
        object : SupportAppNavigator(this, R.id.container) {
            override fun setupFragmentTransaction(command: Command, currentFragment: Fragment?, nextFragment: Fragment?, fragmentTransaction: FragmentTransaction) {
                // Forward moves slide in from the right. Back commands, and moves to the splash,
                // unauthorized or password-login screens, keep the bare transaction. For example,
                // a forward move to OffersFragment takes fromRight here and then also gets
                // fromBottom below.
                animator.apply {
                    //default
                    val transaction = if (command !is Back &&
                            nextFragment !is SplashFragment &&
                            nextFragment !is UnAuthorizedFragment &&
                            nextFragment !is LoginByPasswordFragment ) {
                        fromRight(fragmentTransaction)
                    } else {
                        fragmentTransaction
                    }

                    // OffersFragment additionally gets fromBottom, applied on top of the
                    // transaction chosen above.
                    if (nextFragment is OffersFragment) {
                        fromBottom(transaction)
                    }

                    // The two shared-element helpers require API 21, so below that only the
                    // animations above apply.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (currentFragment is SplashFragment &&
                                nextFragment is UnAuthorizedFragment) {
                            setupSharedElementForSplashToLoginMain(currentFragment, nextFragment, fragmentTransaction)
                        } else if (currentFragment is UnAuthorizedFragment &&
                                nextFragment is LoginByPasswordFragment) {
                            setupSharedElementForLoginMainToLoginByPassword(currentFragment, nextFragment, fragmentTransaction)
                        }
                    }
                }
            }
        }
    }

    /**
     * One ChangeBounds serves as enter and return transition on both fragments, so
     * llLoginForAnimation morphs in both directions. The element is registered under its own
     * transitionName, which the matching view in the password screen must carry.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun setupSharedElementForLoginMainToLoginByPassword(currentFragment: UnAuthorizedFragment,
                                                                nextFragment: LoginByPasswordFragment,
                                                                fragmentTransaction: FragmentTransaction) {
        val changeBounds = ChangeBounds()

        currentFragment.sharedElementEnterTransition = changeBounds
        currentFragment.sharedElementReturnTransition = changeBounds

        nextFragment.sharedElementEnterTransition = changeBounds
        nextFragment.sharedElementReturnTransition = changeBounds

        val sharedElement = currentFragment.llLoginForAnimation
        fragmentTransaction.addSharedElement(sharedElement, sharedElement.transitionName)
    }

    /**
     * Only the incoming fragment's enter transition is set here, and the splash logo is paired by
     * its transitionName with the matching view in the unauthorized screen.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun setupSharedElementForSplashToLoginMain(currentFragment: SplashFragment,
                                                       nextFragment: UnAuthorizedFragment,
                                                       fragmentTransaction: FragmentTransaction) {
        val changeBounds = ChangeBounds()

        nextFragment.sharedElementEnterTransition = changeBounds

        // добавляем общие элементы
        val sharedElement = currentFragment.logoForAnimation
        fragmentTransaction.addSharedElement(sharedElement, sharedElement.transitionName)
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context lets ViewPump intercept view inflation for every screen of the
        // activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onBackPressed() {
        // Takes the first visible top-level fragment, then the first visible fragment in its child
        // manager, so nested stacks get the press before the activity does.
        val currentByFragmentManagerFragment = supportFragmentManager.fragments.firstOrNull { it.isVisible }
        val childFragmentManager = currentByFragmentManagerFragment?.childFragmentManager

        val currentFragment = childFragmentManager?.fragments?.firstOrNull { it.isVisible }

        // When the child handles back, its parent's child back stack decides the outcome. With
        // entries left, the child goes back within that stack. With none, the child is asked to
        // exit, so such a child must also implement ExitListener because the cast is unchecked.
        if (currentFragment is BackButtonPressed) {
            if((childFragmentManager?.backStackEntryCount ?: 0) > 0) {
                currentFragment.backButtonPressed()
            } else {
                (currentFragment as ExitListener).exitPressed()
            }
        } else if (currentByFragmentManagerFragment is BackButtonPressed) {
            currentByFragmentManagerFragment.backButtonPressed()
        } else {
            // No visible fragment handles back, so the router exits the current screen.
            router.exit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit fields are set before fragments
        // restored by super can reach them.
        getAppComponent().inject(this@BaseActivity)
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
    }

    interface BackButtonPressed {
        /**
         * Lets the visible fragment handle the back press itself,
         * e.g. to go back inside its nested navigation.
         */
        fun backButtonPressed()
    }

    /**
     * Called when back button pressed and the visible child fragment has no back stack left
     */
    interface ExitListener {
        fun exitPressed()
    }

    override fun onPause() {
        // Removing the navigator while paused keeps fragment transactions from running after state
        // is saved. Cicerone holds commands sent in the meantime and applies them when onResume
        // sets the navigator again.
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        navigatorHolder.setNavigator(navigator)
    }
}
