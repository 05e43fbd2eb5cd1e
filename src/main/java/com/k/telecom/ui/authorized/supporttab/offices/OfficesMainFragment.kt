/*
 * Hosts the offices screen inside the support tab: it shows a loader until the presenter reports
 * completion, switches between map and list through a segmented control, and hands navigation to a
 * TabMainNavigator bound to the SHOPS tab router. The navigator is attached to the holder only
 * while the fragment is resumed. Back presses from the header arrow or from the activity go to the
 * presenter. The presenter is told to go back when the fragment sits inside AuthorizedFragment and
 * to exit otherwise.
 */
package com.k.telecom.ui.authorized.supporttab.offices

import android.os.Bundle
import android.view.View

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.k.telecom.R
import com.k.telecom.di.FragmentComponent
import com.k.telecom.di.annotation.AppTabRouterValue
import com.k.telecom.di.annotation.TabRouter
import com.k.telecom.navigation.TabMainNavigator
import com.k.telecom.ui.authorized.AuthorizedFragment
import com.k.telecom.ui.base.BaseActivity
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.utils.AnimationHelper
import com.k.telecom.utils.extensions.setStatusBarColor
import com.k.telecom.utils.extensions.toPx
import com.k.telecom.utils.extensions.updatePadding
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.makeGone
import com.k.telecom.utils.extensions.makeVisible

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_shops_main.*

import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.android.support.SupportAppScreen

class OfficesMainFragment : BaseFragment(), OfficesMainView, TabMainNavigator.Listener, BaseActivity.BackButtonPressed {

    @Inject
    lateinit var animator: AnimationHelper

    override val layoutId: Int
        get() = R.layout.fragment_shops_main

    @Inject
    @InjectPresenter
    lateinit var presenter: OfficesMainPresenter

    @Inject
    @TabRouter(AppTabRouterValue.SHOPS)
    lateinit  var tabNavigatorHolder: NavigatorHolder

    /**
     * Built lazily because requireActivity throws before the fragment is attached; its first use
     * is in onResume.
     */
    private val navigator by lazy {
        TabMainNavigator(requireActivity(), childFragmentManager, this, animator)
    }

    /**
     * Returns the injected instance, so Moxy uses the presenter Dagger built instead of creating
     * its own.
     */
    @ProvidePresenter
    fun providePresenter(): OfficesMainPresenter {
        return presenter
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onRetry() {
        presenter.loadOffices()
    }

    override fun onPause() {
        // Detached before super.onPause so navigation commands issued while paused are not applied
        // to this fragment's child fragment manager.
        tabNavigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        (activity)?.setStatusBarColor(if (parentFragment is AuthorizedFragment) R.color.wm_white else R.color.wm_purpley_pink_2)
        tabNavigatorHolder.setNavigator(navigator)
    }

    override fun onTabChanged(newScreen: SupportAppScreen) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clHeader.updatePadding(16.toPx(), 0, 16.toPx(), 30.toPx())

        ivBack.clicker {
            backPressed()
        }

        // Position 0 opens the map and position 1 the list; any other position is ignored.
        segmentsGroup.setOnPositionChangedListener { position ->
            when (position) {
                0 -> {
                    presenter.mapPressed()
                }
                1 -> {
                    presenter.listPressed()
                }
            }
        }
    }

    override fun backButtonPressed() {
        if (parentFragment is AuthorizedFragment) {
            presenter.backPressed()
        } else {
            presenter.exit()
        }
    }

    private fun backPressed() {
        if (parentFragment is AuthorizedFragment) {
            presenter.backPressed()
        } else {
            presenter.exit()
        }
    }

    override fun startLoading() {
        pvLoad.makeVisible()
        tab_container.makeGone()
        super.startLoading()
    }

    override fun completeLoading() {
        tab_container.makeVisible()
        pvLoad.makeGone()
        super.completeLoading()
    }
}
