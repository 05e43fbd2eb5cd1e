/*
 * Hosts the signed-in screen: a bottom navigation bar whose four tabs are built in code, with taps
 * forwarded to AuthorizedPresenter. Tab content is shown by a TabMainNavigator working in this
 * fragment's child fragment manager. That navigator is attached to the MAIN tab NavigatorHolder
 * only between onResume and onPause. Loading hides the content behind a progress view, and retry
 * asks the presenter to load the user again. Back press opens an exit dialog that calls
 * presenter.exit when the user confirms.
 */
package com.k.telecom.ui.authorized

import android.os.Bundle
import android.view.Menu
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.k.telecom.R
import com.k.telecom.di.FragmentComponent
import com.k.telecom.di.annotation.AppTabRouterValue
import com.k.telecom.di.annotation.TabRouter
import com.k.telecom.navigation.TabMainNavigator
import com.k.telecom.ui.base.BaseActivity
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.ui.dialogs.ExitDialog
import com.k.telecom.utils.AnimationHelper
import com.k.telecom.utils.extensions.fullScreenMode
import com.k.telecom.utils.extensions.localise
import com.k.telecom.utils.extensions.setStatusBarColor
import com.k.telecom.utils.extensions.makeGone
import com.k.telecom.utils.extensions.makeVisible
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_authorized.*
import ru.terrakok.cicerone.NavigatorHolder

@Suppress("DEPRECATION")
class AuthorizedFragment : BaseFragment(), BaseActivity.BackButtonPressed, AuthorizedView {

    override val layoutId: Int = R.layout.fragment_authorized

    @Inject
    lateinit var animator: AnimationHelper
    /**
     * The Dagger-injected instance is also what providePresenter returns, so Moxy uses this
     * instance rather than building its own.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: AuthorizedPresenter

    @Inject
    @TabRouter(AppTabRouterValue.MAIN)
    lateinit var tabNavigatorHolder: NavigatorHolder
    /**
     * Lazy because requireActivity and the injected animator can only be used after the fragment
     * is attached and injected.
     */
    private val navigator: TabMainNavigator by lazy {
        TabMainNavigator(requireActivity(), childFragmentManager, animator = animator)
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    @ProvidePresenter
    fun providePresenter(): AuthorizedPresenter =
        presenter


    // Lifecycle
    // ==========================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.fullScreenMode(false)
        activity?.setStatusBarColor(R.color.wm_white)
    }

    override fun onResume() {
        super.onResume()

        // Set on every resume so that tab router commands are handled by this fragment's navigator
        // while it is visible.
        tabNavigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        // Removed before super.onPause so the navigator stops handling commands once the fragment
        // is no longer resumed.
        tabNavigatorHolder.removeNavigator()

        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bottomNavigator.menu.apply {
            // Cleared first so that re-creating the view does not add the tabs twice. Item ids 0
            // to 3 are the values the listener below switches on.
            clear()
            add(Menu.NONE, 0, Menu.NONE, localise(R.string.authorized_my_win_tab)).setIcon(R.drawable.ic_home)
            add(Menu.NONE, 1, Menu.NONE, localise(R.string.authorized_history_tab)).setIcon(R.drawable.ic_history)
            add(Menu.NONE, 2, Menu.NONE, localise(R.string.authorized_services_tab)).setIcon(R.drawable.ic_services)
            add(Menu.NONE, 3, Menu.NONE, localise(R.string.authorized_support_tab)).setIcon(R.drawable.ic_support)
        }
        bottomNavigator.setOnNavigationItemSelectedListener {
            when (it.itemId){
                0 -> presenter.winTabPressed()
                1 -> presenter.historyTabPressed()
                2 -> presenter.servicesPressed()
                3 -> presenter.supportTabPressed()
                else -> Unit
            }

            // Returning true lets the bar mark the tapped item as selected, including for unknown
            // ids.
            true
        }
    }

    override fun onRetry() {
        presenter.getUser()
    }

    override fun startLoading() {
        clContent.makeGone()
        pvLoad.makeVisible()

        super.startLoading()
    }

    override fun completeLoading() {
        clContent.makeVisible()
        pvLoad.makeGone()

        super.completeLoading()
    }


    // Back button
    // ==========================================================================
    override fun backButtonPressed() {
        val dialog = ExitDialog()
        dialog.setListener(object: ExitDialog.ExitDialogListener{
            override fun onExitPressed() {
                presenter.exit()
            }
        })
        // Shown in the child fragment manager so the dialog belongs to this fragment.
        dialog.show(childFragmentManager, "ExitDialog.TAG")
    }
}
