/*
 * Shows the splash logo, choosing one of two drawables by the asMode flag, fades it in over 1000
 * ms and then asks the presenter to start its splash timer.
 */
package com.k.telecom.ui.splash

import android.view.View
import android.widget.ImageView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.k.telecom.R
import com.k.telecom.di.FragmentComponent
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.utils.extensions.fadeIn

import javax.inject.Inject

class SplashFragment: BaseFragment(), SplashView {

    /**
     * Field injection fills this, and providePresenter hands that same instance to the MVP
     * library.
     */
    @InjectPresenter @Inject lateinit var presenter: SplashPresenter
    override val layoutId = R.layout.fragment_splash

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    @ProvidePresenter
    fun providePresenter(): SplashPresenter = presenter

    override fun startImageAnimation(asMode: Boolean) {
        val ivIcon = requireView().findViewById<ImageView>(R.id.ivLogo)
        ivIcon.setImageResource(if (!asMode) R.drawable.ic_win_logo else R.drawable.ic_as_mode_logo)
        // doFinally fires on completion, error or disposal, so the timer starts even if the fade
        // fails. Nothing runs until subscribe() is called.
        ivIcon.fadeIn(1000)
            .doFinally {
                presenter.startSplashTimer()
            }
            .subscribe()
    }


    val logoForAnimation: View
        get() = requireView().findViewById<ImageView>(R.id.ivLogo)




}
