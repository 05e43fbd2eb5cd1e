/*
 * Declares what the offer slide screen must do: set up the slide list with a progress listener,
 * show one slide's image, and step through or reverse the slides.
 */
package com.k.telecom.ui.authorized.mywintab.offers.slide

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.k.telecom.control.mywin.offers.SlidesProgressView
import com.k.telecom.data.stories.Offer
import com.k.telecom.ui.base.BaseView

interface OfferSlideView: BaseView {
    fun setupUI(stories: List<Offer.Slide>, listener: SlidesProgressView.StoriesListener)

    fun showImage(slide: Offer.Slide)
    fun showImageWithProgress(slide: Offer.Slide)

    /**
     * These navigation calls are never stored for replay, so only views attached at the moment of
     * the call receive them.
     */
    @StateStrategyType(SkipStrategy::class)
    fun nextPageView()

    @StateStrategyType(SkipStrategy::class)
    fun previousPageView()
    @StateStrategyType(SkipStrategy::class)
    fun reverse()
    @StateStrategyType(SkipStrategy::class)
    fun skip()
}
