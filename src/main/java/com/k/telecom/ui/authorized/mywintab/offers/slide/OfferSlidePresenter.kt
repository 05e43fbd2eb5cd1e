/*
 * Receives its offer and page position from the hosting page before the first attach. It then
 * hands the slides to the view, with itself as the SlidesProgressView listener. The onNext, onPrev
 * and onComplete callbacks move counter, and every change of counter is saved to
 * OffersFragment.progressState under position.
 */
package com.k.telecom.ui.authorized.mywintab.offers.slide

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.control.mywin.offers.SlidesProgressView
import com.k.telecom.data.stories.Offer
import com.k.telecom.ui.authorized.mywintab.offers.OffersFragment
import com.k.telecom.ui.base.BasePresenter
import com.k.telecom.utils.extensions.openInBrowser

import javax.inject.Inject

/**
 * Plays the slides of one offer: counter is the slide shown, kept per page in
 * OffersFragment.progressState so a page returns to its slide.
 */
@InjectViewState
class OfferSlidePresenter @Inject constructor() : BasePresenter<OfferSlideView>(),
    SlidesProgressView.StoriesListener {

    private var position = 0
    private var offer: Offer? = null

    var counter = 0
        private set

    /**
     * Empty when no offer was set, so showImage then returns without showing anything.
     */
    private val slides: List<Offer.Slide> get() = offer?.slides ?: emptyList()

    fun setPosition(position: Int) {
        this.position = position
    }

    fun setStoryUser(offer: Offer) {
        this.offer = offer
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // setStoryUser must run before this, or the view receives an empty slide list.
        viewState.setupUI(slides, this)
    }

    fun restorePosition() {
        // Gives 0 when the page has no saved entry.
        counter = OffersFragment.progressState.get(position, 0)
    }

    private fun savePosition() {
        OffersFragment.progressState.put(position, counter)
    }

    /**
     * With progress, the slide's timer starts once its image is loaded.
     */
    fun showImage(withProgress: Boolean) {
        // getOrNull covers a counter that has passed the last slide.
        val slide = slides.getOrNull(counter) ?: return
        if (withProgress) viewState.showImageWithProgress(slide) else viewState.showImage(slide)
    }

    fun openOfferDetails() {
        offer?.url?.let { context.openInBrowser(it) }
    }

    fun nextPressed() {
        viewState.skip()
    }

    fun previousPressed() {
        // On the first slide, back moves to the previous page instead of reversing the progress.
        if (counter > 0) viewState.reverse() else viewState.previousPageView()
    }

    override fun onNext() {
        counter++
        savePosition()
        showImage(true)
    }

    override fun onPrev() {
        // Already at the first slide: nothing to step back to.
        if (counter == 0) return
        counter--
        savePosition()
        showImage(true)
    }

    override fun onComplete() {
        // Reset to 0 before moving on, so coming back to this page starts from its first slide.
        counter = 0
        savePosition()
        viewState.nextPageView()
    }
}
