/*
 * Sits between a presenter and any attached OfferSlideView instances, passing each OfferSlideView
 * and BaseView call to every attached view and recording it as a command object. Every method
 * follows the same order: build the command, pass it to mViewCommands.beforeApply, return early if
 * no view is attached, otherwise call each view in mViews, then call afterApply. The strategy on
 * each command decides what the shared queue keeps for views that attach later. Setup and image
 * calls are appended and kept, loading, progress, message and error calls are kept only until
 * applied once, and navigation calls are never kept.
 */
package com.k.telecom.ui.authorized.mywintab.offers.slide

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.k.telecom.control.mywin.offers.SlidesProgressView
import com.k.telecom.data.stories.Offer

class `OfferSlideView$$State`: MvpViewState<OfferSlideView>(), OfferSlideView {
    /**
     * Holds the error and the retry callback so the call can be applied again later. Under
     * OneExecutionStateStrategy it stays queued only until a view has received it.
     */
    inner class ErrorLoadingCommand(@JvmField val throwable: Throwable, @JvmField val retry: () -> Unit) : ViewCommand<OfferSlideView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OfferSlideView) {
            view.errorLoading(throwable, retry)
        }
    }

    override fun errorLoading(throwable: Throwable, retry: () -> Unit) {
        val command = ErrorLoadingCommand(throwable, retry)
        // Runs before the attached-view check, so the command is queued even when no view is
        // attached. The early return below then leaves it waiting for the next attach.
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // Every attached view gets the same throwable and the same retry lambda, so invoking retry
        // from any of them reaches one callback.
        mViews.forEach {
            it.errorLoading(throwable, retry)
        }

        // For one-execution commands this removes the queued entry again, so a view that attaches
        // afterwards does not see the same error a second time.
        mViewCommands.afterApply(command)
    }

    inner class CompleteLoadingCommand : ViewCommand<OfferSlideView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OfferSlideView) {
            view.completeLoading()
        }
    }

    override fun completeLoading() {
        val command = CompleteLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.completeLoading()
        }

        mViewCommands.afterApply(command)
    }

    inner class StartLoadingCommand : ViewCommand<OfferSlideView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OfferSlideView) {
            view.startLoading()
        }
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.startLoading()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideProgressViewCommand : ViewCommand<OfferSlideView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OfferSlideView) {
            view.hideProgressView()
        }
    }

    override fun hideProgressView() {
        val command = HideProgressViewCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.hideProgressView()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowProgressViewCommand : ViewCommand<OfferSlideView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OfferSlideView) {
            view.showProgressView()
        }
    }

    /**
     * Show and hide progress are separate one-execution commands. If both are issued while no view
     * is attached, both stay queued and are replayed in call order.
     */
    override fun showProgressView() {
        val command = ShowProgressViewCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.showProgressView()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The text is captured at call time. A message issued with no view attached is shown once a
     * view attaches, and is then dropped.
     */
    inner class ShowMessageCommand(@JvmField val text: String) : ViewCommand<OfferSlideView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OfferSlideView) {
            view.showMessage(text)
        }
    }

    override fun showMessage(text: String) {
        val command = ShowMessageCommand(text)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.showMessage(text)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy appends without removing earlier entries. Calling showImage for slides a, b
     * and c leaves three entries, and a newly attached view replays all three in that order,
     * ending on c.
     */
    inner class ShowImageCommand(@JvmField val slide: Offer.Slide) : ViewCommand<OfferSlideView>("showImage", AddToEndStrategy::class.java) {
        override fun apply(view: OfferSlideView) {
            view.showImage(slide)
        }
    }

    override fun showImage(slide: Offer.Slide) {
        val command = ShowImageCommand(slide)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.showImage(slide)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the slide list and listener references in the queue. A view attached later is set up
     * again with these same objects, before any image commands queued after this one.
     */
    inner class SetupUICommand(@JvmField val stories: List<Offer.Slide>, @JvmField val listener: SlidesProgressView.StoriesListener) : ViewCommand<OfferSlideView>("setupUI", AddToEndStrategy::class.java) {
        override fun apply(view: OfferSlideView) {
            view.setupUI(stories, listener)
        }
    }

    override fun setupUI(stories: List<Offer.Slide>, listener: SlidesProgressView.StoriesListener) {
        val command = SetupUICommand(stories, listener)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.setupUI(stories, listener)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Queued like ShowImageCommand and interleaved with it in call order, so the last image call
     * of either kind decides what a reattached view ends on.
     */
    inner class ShowImageWithProgressCommand(@JvmField val slide: Offer.Slide) : ViewCommand<OfferSlideView>("showImageWithProgress", AddToEndStrategy::class.java) {
        override fun apply(view: OfferSlideView) {
            view.showImageWithProgress(slide)
        }
    }

    override fun showImageWithProgress(slide: Offer.Slide) {
        val command = ShowImageWithProgressCommand(slide)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.showImageWithProgress(slide)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy neither stores nor removes anything, so reverse reaches only the views attached
     * at the moment of the call.
     */
    inner class ReverseCommand : ViewCommand<OfferSlideView>("reverse", SkipStrategy::class.java) {
        override fun apply(view: OfferSlideView) {
            view.reverse()
        }
    }

    override fun reverse() {
        val command = ReverseCommand()
        mViewCommands.beforeApply(command)

        // Because beforeApply stored nothing, returning here discards the reverse request
        // entirely.
        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.reverse()
        }

        mViewCommands.afterApply(command)
    }

    inner class PreviousPageViewCommand : ViewCommand<OfferSlideView>("previousPageView", SkipStrategy::class.java) {
        override fun apply(view: OfferSlideView) {
            view.previousPageView()
        }
    }

    override fun previousPageView() {
        val command = PreviousPageViewCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.previousPageView()
        }

        mViewCommands.afterApply(command)
    }

    inner class SkipCommand : ViewCommand<OfferSlideView>("skip", SkipStrategy::class.java) {
        override fun apply(view: OfferSlideView) {
            view.skip()
        }
    }

    override fun skip() {
        val command = SkipCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // This forwards the view's own skip method. Like the other navigation calls, it is
        // delivered only to views attached at the moment of the call.
        mViews.forEach {
            it.skip()
        }

        mViewCommands.afterApply(command)
    }

    inner class NextPageViewCommand : ViewCommand<OfferSlideView>("nextPageView", SkipStrategy::class.java) {
        override fun apply(view: OfferSlideView) {
            view.nextPageView()
        }
    }

    override fun nextPageView() {
        val command = NextPageViewCommand()
        mViewCommands.beforeApply(command)

        // If previousPageView and nextPageView are both called while no view is attached, both are
        // lost. A reattached view shows whatever the queued image commands last displayed.
        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.nextPageView()
        }

        mViewCommands.afterApply(command)
    }
}
