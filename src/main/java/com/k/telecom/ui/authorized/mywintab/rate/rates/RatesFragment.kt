/*
 * Shows the list of rates with pull-to-refresh, a shimmer placeholder while loading and an error
 * view with retry. Back presses, refresh, item taps and retry are all sent to RatesPresenter. The
 * presenter answers through bindRates, startShimmer, completeShimmer and errorLoading.
 * providePresenter returns the lateinit field, so inject must run before Moxy asks for the
 * presenter, or the read throws.
 */
package com.k.telecom.ui.authorized.mywintab.rate.rates

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.k.telecom.R
import com.k.telecom.control.QuotaView
import com.k.telecom.data.Rate
import com.k.telecom.di.FragmentComponent
import com.k.telecom.ui.base.BaseActivity
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.ui.base.TelecomSrvAdapter
import com.k.telecom.utils.extensions.getColorCompat
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.loadUrl
import com.k.telecom.utils.extensions.makeGone
import com.k.telecom.utils.extensions.makeVisible

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_all_rates.*
import kotlinx.android.synthetic.main.rates_item.view.*

/**
 * Fragment to show all [Rate] of application.
 * Implement [RatesView], to implement
 * mvp connection with [RatesPresenter]
 */
class RatesFragment : BaseFragment(), RatesView, BaseActivity.BackButtonPressed {
    // The system back button and ivBack both lead to presenter.backPressed.
    override fun backButtonPressed() {
        presenter.backPressed()
    }

    // Dagger fills this field first, and Moxy's binder then writes back the presenter it keeps.
    @Inject
    @InjectPresenter
    lateinit var presenter: RatesPresenter

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Used for implementing mvp-view tech
     * to be able of restore view state
     */
    @ProvidePresenter
    fun providePresenter(): RatesPresenter = presenter

    // The item lambdas run with the item view as receiver, so tvTitle and the other synthetic
    // views belong to that row.
    private val adapter by lazy {
        TelecomSrvAdapter().apply {
            addViewHolder<Rate>(
                    R.layout.rates_item,
                    { rate, _ ->
                        tvTitle.text = rate.name
                        ivThumb.loadUrl(rate.thumb)
                        tvDescription.text = rate.description
                        llQuotas.apply {
                            // Recycled rows still hold the quota views of their previous rate, so
                            // without this they would pile up.
                            removeAllViews()
                            // Each quota gets width 0 and weight 1, so with 3 quotas each takes a
                            // third of the row; with none, nothing is added.
                            weightSum = rate.quotas.size.toFloat()
                            rate.quotas.forEach { quota ->
                                // quota views use the item view's context
                                addView(QuotaView(this@addViewHolder.context, quota.value, quota.unit, quota.type).apply {
                                    layoutParams = LinearLayout.LayoutParams(
                                            0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f
                                    )
                                })
                            }
                        }
                    },
                    { rate ->
                        presenter.ratePressed(rate)
                    }
            )
        }
    }

    override val layoutId: Int = R.layout.fragment_all_rates

    override fun bindRates(rates: List<Rate>) {
        adapter.set(rates)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivBack.clicker(presenter::backPressed)
        srlContent.apply {
            setProgressBackgroundColorSchemeColor(context.getColorCompat(R.color.colorPrimary))
            setColorSchemeColors(Color.WHITE)

            setOnRefreshListener {
                presenter.loadRates()
            }
        }
        // The first read of adapter here builds it lazily, after the presenter has been injected.
        rvRates.adapter = adapter
    }

    override fun startShimmer() {
        srlContent.apply {
            // The shimmer replaces the swipe spinner, and disabling the layout stops a second
            // refresh while loading.
            isRefreshing = false
            isEnabled = false
        }

        rvRates.makeGone()
        shimmer.makeVisible()
        shimmer.startShimmer()
    }

    override fun completeShimmer() {
        srlContent.apply {
            isRefreshing = false
            // Pull-to-refresh becomes possible again only after a load completes.
            isEnabled = true
        }
        rvRates.makeVisible()
        shimmer.makeGone()
        shimmer.stopShimmer()
    }

    override fun onRetry() {
        // The error view is hidden before reloading so the shimmer can take its place.
        pvLoad.makeGone()
        presenter.loadRates()
    }

    override fun errorLoading(throwable: Throwable, retry: () -> Unit) {
        shimmer.makeGone()
        shimmer.stopShimmer()
        // The shimmer is stopped and the error view shown before BaseFragment handles the error
        // itself.
        pvLoad.makeVisible()

        super.errorLoading(throwable, retry)
    }
}
