/*
 * Fragment for the main screen shown before login: a logo, a login block and entries for
 * replenishing, phone shops and the contact center. Each tap goes to the Moxy presenter, which
 * calls back through UnAuthorizedView to initView and startAnimation. The window is set up per
 * lifecycle step: full screen is turned off on start and the status bar colour is set on resume.
 */
package com.k.telecom.ui.unauthorized.main

import android.os.Build
import android.os.Bundle
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.k.telecom.R
import com.k.telecom.di.FragmentComponent
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.fullScreenMode
import com.k.telecom.utils.extensions.setStatusBarColor
import com.k.telecom.utils.extensions.startAnimation
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragmet_unauthorized_main.view.*

class UnAuthorizedFragment : BaseFragment(),
    UnAuthorizedView {

    @Inject
    @InjectPresenter
    lateinit var presenter: UnAuthorizedPresenter

    @ProvidePresenter
    fun providePresenter(): UnAuthorizedPresenter = presenter

    override val layoutId: Int = R.layout.fragmet_unauthorized_main

    // Works only while the view exists, because requireView throws IllegalStateException before
    // onCreateView and after the view is destroyed.
    val llLoginForAnimation: View
        get() = requireView().llLogin

    // asMode shows its own logo and hides both the contact center and the replenish button.
    override fun initView(asMode: Boolean) {
        requireView().ivLogo.setImageResource(if (!asMode) R.drawable.ic_win_logo else R.drawable.ic_as_mode_logo)

        requireView().vContactCenter.visibility = if (asMode) {
            View.GONE
        } else {
            View.VISIBLE
        }

        requireView().btnReplenish.visibility = if (!asMode) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onStart() {
        // If the fragment is not attached, activity is null and the call is skipped.
        activity?.fullScreenMode(false)
        super.onStart()
    }

    override fun onResume() {
        // This runs on every resume, so the colour comes back after another screen changes the
        // status bar.
        activity?.setStatusBarColor(R.color.wm_purpley_pink_2)
        super.onResume()
    }

    override fun inject(component: FragmentComponent) = component.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().btnLogin.clicker(presenter::loginPressed)
        requireView().btnReplenish.clicker(presenter::replenishPressed)
        requireView().vPhoneShops.clicker(presenter::phoneShopsPressed)
        // The contact center is hidden in asMode, but its listener is still set here.
        requireView().vContactCenter.clicker(presenter::contactCenterPressed)
    }

    override fun startAnimation() {
        // Below API 21 the login block appears without the slide-up animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This calls the imported View extension, which takes an animation resource id, not
            // the fragment's own startAnimation.
            requireView().llLogin.startAnimation(R.anim.slide_up)
        }
    }
}
