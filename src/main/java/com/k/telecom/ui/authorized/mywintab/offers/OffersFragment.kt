/*
 * Shows a list of offers as full-screen pages that can be swiped, one slide fragment per offer.
 * onCreate reads the offers and the start page from the arguments. onViewCreated then preloads
 * every slide background and binds the pager adapter. nextPageView and backPageView turn page by
 * animating a fake drag across the pager's width. Moving past the last page, finish, or back all
 * pop this fragment and clear the shared progressState. currentPage holds the selected index and
 * is the page currentFragment looks up by default.
 */
package com.k.telecom.ui.authorized.mywintab.offers

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.bumptech.glide.Glide
import com.k.telecom.R
import com.k.telecom.control.mywin.offers.utils.CubeOutTransformer
import com.k.telecom.data.MetricTag
import com.k.telecom.data.stories.Offer
import com.k.telecom.ui.authorized.mywintab.offers.slide.OfferSlideFragment
import com.k.telecom.ui.base.BaseActivity
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.utils.extensions.sendMetric
import kotlinx.android.synthetic.main.fragment_story_main.view.*
import timber.log.Timber

class OffersFragment : BaseFragment(), PageViewOperator, BaseActivity.BackButtonPressed {
    override val layoutId = R.layout.fragment_story_main

    private lateinit var pagerAdapter: OffersPagerAdapter

    private var offers: List<Offer> = emptyList()
    /**
     * Selected page index: it starts from the POSITION argument and is updated in onPageSelected
     * only after the page being left has been handled.
     */
    private var currentPage: Int = 0
    /**
     * Pixel offset reached by the running fake drag, or 0 when no drag is running; fakeDrag uses
     * it as the base for each step and as the guard against starting a second drag.
     */
    private var prevDragPosition = 0
    private var dragAnimator: ValueAnimator? = null

    /* A position of 0 means the current page */
    private fun currentFragment(
        viewPagerPos: Int = 0
    ): OfferSlideFragment? = pagerAdapter
        .findFragmentByPosition(view!!.viewPager, if (viewPagerPos == 0) currentPage else viewPagerPos) as? OfferSlideFragment

    /**
     * Animates from 0 to the pager width over 400 ms and feeds the change between frames to
     * fakeDragBy. For example, forward frames at 0, 120 and 300 give steps of -120 and -180.
     * Nothing happens if a drag is already running or beginFakeDrag refuses.
     */
    private fun fakeDrag(isForward: Boolean) {
        if (prevDragPosition == 0) {
            if (view!!.viewPager.beginFakeDrag()) {
                val animator: ValueAnimator = ValueAnimator.ofInt(0, view!!.viewPager.width)
                dragAnimator = animator
                animator.duration = 400
                animator.interpolator = FastOutSlowInInterpolator()
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        // End and cancel both stop the fake drag and reset the offset, so a later
                        // call can start a new drag.
                        animator.removeAllUpdateListeners()
                        if (view!!.viewPager.isFakeDragging) {
                            view!!.viewPager.endFakeDrag()
                        }

                        prevDragPosition = 0
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                        animator.removeAllUpdateListeners()
                        if (view!!.viewPager.isFakeDragging) {
                            view!!.viewPager.endFakeDrag()
                        }
                        prevDragPosition = 0
                    }

                    override fun onAnimationStart(animation: Animator?) {
                    }
                })
                animator.addUpdateListener {
                    if (view!!.viewPager != null && view!!.viewPager.isFakeDragging) {
                        val dragValue = it.animatedValue as Int
                        // A negative delta drags content left, which moves forward; a positive
                        // delta moves back.
                        val dragPosition = (dragValue - prevDragPosition) * (if (isForward) -1 else 1)
                        prevDragPosition = dragValue
                        view!!.viewPager.fakeDragBy(dragPosition.toFloat())
                    }
                }
                animator.start()
            }
        }
    }

    companion object {
        /**
         * Keys of the passed arguments
         */
        const val OFFERS = "offers"
        const val POSITION = "position"

        /**
         * This will be used to maintain playing state with in the application life cycle
         */
        val progressState = SparseIntArray()

        /**
         * onCreate casts both arguments back from the bundle, so they must be put under these
         * keys.
         */
        fun newInstance(
            offers: List<Offer>,
            position: Int
        ): OffersFragment = OffersFragment().apply {
            arguments = bundleOf(
                OFFERS to offers,
                POSITION to position
            )
        }
    }

    private fun preLoadStories(
        storyUserList: List<Offer>
    ) {
        // Every slide of every offer is preloaded up front, not only the pages near the start
        // page.
        storyUserList.forEach { story ->
            story.slides.forEach { image ->
                /* Perform PreLoading of all images associated to the stories */
                Glide.with(this)
                    .load(image.background)
                    .preload()
            }
        }
    }

    /**
     * Needs the view to exist and needs offers and currentPage to have been set by onCreate.
     */
    private fun setUpPager() {
        val storyUser = offers

        /* PreLoad Stories for smooth transition */
        preLoadStories(storyUser)

        /* View Pager Setup */
        pagerAdapter = OffersPagerAdapter(childFragmentManager, storyUser)

        view!!.viewPager.run {
            adapter = pagerAdapter
            // The listener is added after this call, so the starting page sends no metric.
            setCurrentItem(currentPage)
            setPageTransformer(true, CubeOutTransformer())
            /* Page Change call back */
            addOnPageChangeListener(object : PageChangeListener() {
                override fun onPageScrollCanceled() {
                    // Resumes the story on the page that stayed selected, but only while the
                    // fragment is still attached.
                    if (isAdded) currentFragment()?.resumeCurrentStory()
                }

                override fun onPageSelected(position: Int) {
                    // currentPage still points at the page being left, so currentFragment() here
                    // returns the old page and clear runs on it before the index changes.
                    if (position < currentPage) {
                        // Scrolling backward
                        currentFragment()?.clear()
                    }
                    super.onPageSelected(position)
                    currentPage = position
                    // The metric names the offer of the newly selected page, for example openId7
                    // for an offer with id 7.
                    sendMetric(
                        MetricTag.OFFERS, "openId${offers[position].id}"
                    )
                }
            })
        }
    }

    /* Back pressed implementation */
    override fun backButtonPressed() {
        /* Clear stored Progress State data */
        progressState.clear()
        fragmentManager?.popBackStack()
    }

    override fun nextPageView() {
        // If there is a next index, drag forward; on the last page, or with no adapter (count 0),
        // the screen closes instead. Errors from the drag are only logged.
        if (view!!.viewPager.currentItem + 1 < view!!.viewPager.adapter?.count ?: 0) {
            try {
                fakeDrag(true)
            } catch (e: Exception) {
                Timber.d(e)
            }
        } else backButtonPressed()
    }

    override fun backPageView() {
        // On the first page a back request does nothing.
        if (view!!.viewPager.currentItem > 0) {
            try {
                fakeDrag(false)
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    override fun finish() {
        backButtonPressed()
    }

    /* Lifecycle Override methods */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values come from newInstance; the casts expect an offers list and an Int position
        // to be present.
        offers = arguments?.get(OFFERS) as List<Offer>
        currentPage = arguments?.get(POSITION) as Int
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /* Setting up the ViewPager for the Stories */
        setUpPager()
    }

    // A drag still running when the screen closes ends here, while its pager is still there.
    override fun onDestroyView() {
        dragAnimator?.cancel()
        super.onDestroyView()
    }

    /* Hide the status bar */
    override fun onResume() {
        super.onResume()
        // Fullscreen is set while resumed and cleared in onPause, so it does not stay on for other
        // screens.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onPause() {
        /* Clear the fullscreen Flag since we are leaving the offers screen */
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onPause()
    }
}
