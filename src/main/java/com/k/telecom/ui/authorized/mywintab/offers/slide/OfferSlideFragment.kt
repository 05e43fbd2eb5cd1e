/*
 * Shows one offer's slides as a timed story page and forwards page changes to the parent fragment,
 * which must implement PageViewOperator. The presenter is configured from the fragment arguments
 * in providePresenter. After that it drives the screen through the view callbacks that set up,
 * pause, skip or reverse the progress bar. On the previous and next tap zones, pressing pauses the
 * progress and releasing resumes it; a tap moves to the previous or next slide, a long press hides
 * the overlay, and a downward swipe closes the page. The progress bar only starts once Glide has
 * delivered the slide image, so a slow load never uses up slide time.
 */
package com.k.telecom.ui.authorized.mywintab.offers.slide

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.k.telecom.R
import com.k.telecom.control.mywin.offers.SlidesProgressView
import com.k.telecom.control.mywin.offers.utils.OnSwipeTouchListener
import com.k.telecom.data.stories.Offer
import com.k.telecom.di.FragmentComponent
import com.k.telecom.ui.authorized.mywintab.offers.PageViewOperator
import com.k.telecom.ui.base.BaseActivity
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.loadUrl
import kotlinx.android.synthetic.main.fragment_story_display.*

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class OfferSlideFragment : BaseFragment(), OfferSlideView, BaseActivity.ExitListener {

    /**
     * The synthetic views used below (storiesProgressView, next, previous, storyOverlay,
     * storyDisplayImage, tvText) come from this layout.
     */
    override val layoutId = R.layout.fragment_story_display

    /**
     * Filled by the DI component in inject; providePresenter configures this same instance and
     * hands it to the presenter binder.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: OfferSlidePresenter

    /**
     * Null until onAttach runs, so every call on it is null-safe.
     */
    private var pageViewOperator: PageViewOperator? = null
    /**
     * Time of the last ACTION_DOWN in epoch milliseconds, compared on ACTION_UP.
     */
    var pressTime = 0L
    /**
     * Press length in milliseconds above which ACTION_UP reports the event as consumed.
     */
    var limit = 500L

    companion object {

        const val EXTRA_POSITION = "EXTRA_POSITION"
        const val EXTRA_STORY_USER = "EXTRA_STORY_USER"

        /**
         * Position and offer go into the arguments so that providePresenter can read them back.
         */
        fun newInstance(position: Int, story: Offer) =
            OfferSlideFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_POSITION, position)
                    putParcelable(EXTRA_STORY_USER, story)
                }
            }
    }

    fun clear() {

    }

    override fun exitPressed() {
        presenter.router.exit()
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun nextPageView() {
        pageViewOperator?.nextPageView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws an exception when there is no parent fragment or the parent does not
        // implement PageViewOperator.
        pageViewOperator = (parentFragment as PageViewOperator)
    }

    override fun onPause() {
        // Stops the progress before pausing; onResume shows the image again, which restarts the
        // progress once the image has loaded.
        storiesProgressView.abandon()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The position is restored before showImage runs, so the image request sees the
        // presenter's restored state.
        presenter.restorePosition()
        presenter.showImage(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ivClose.clicker {
            pageViewOperator?.finish()
        }
        btnDetails.clicker {
            presenter.openOfferDetails()
        }

        // Touch handling is only installed while a context is available.
        context?.let {
            val onTouchListener = object : OnSwipeTouchListener(it) {
                override fun onClick(view: View) {
                    // Both tap zones share one listener and are told apart by comparing the view.
                    if (view == next) {
                        presenter.nextPressed()
                    } else if (view == previous) {
                        presenter.previousPressed()
                    }
                }

                // Only the overlay is hidden here; the ACTION_UP branch shows it again when the
                // finger lifts.
                override fun onLongClick() {
                    hideStoryOverlay()
                }

                override fun onSwipeBottom() {
                    pageViewOperator?.finish()
                }

                override fun onTouchView(view: View, event: MotionEvent): Boolean {
                    // The base listener still receives every event before this method chooses its
                    // return value.
                    super.onTouchView(view, event)
                    return when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            pressTime = System.currentTimeMillis()
                            pauseCurrentStory()
                            false
                        }
                        MotionEvent.ACTION_UP -> {
                            showStoryOverlay()
                            resumeCurrentStory()
                            // Example: down at 1000 and up at 1600 gives 500 < 600, which returns
                            // true, so a long hold is consumed rather than treated as a tap.
                            return limit < System.currentTimeMillis() - pressTime
                        }
                        else -> false
                    }
                }
            }

            previous.setOnTouchListener(onTouchListener)
            next.setOnTouchListener(onTouchListener)
        }
    }

    fun pauseCurrentStory() {
        storiesProgressView.pause()
    }

    override fun previousPageView() {
        pageViewOperator?.backPageView()
    }

    @ProvidePresenter
    fun providePresenter(): OfferSlidePresenter {
        // A missing position falls back to 0; a missing offer makes the cast throw.
        presenter.setPosition(arguments?.getInt(EXTRA_POSITION) ?: 0)
        presenter.setStoryUser(arguments?.getParcelable(EXTRA_STORY_USER) as Offer)
        return presenter
    }

    fun resumeCurrentStory() {
        // Also shows the overlay again, so it is visible after a long press.
        showStoryOverlay()
        storiesProgressView.resume()
    }

    override fun reverse() {
        storiesProgressView.reverse()
    }

    override fun setupUI(stories: List<Offer.Slide>, listener: SlidesProgressView.StoriesListener) {
        // The position falls back to -1 when the argument is absent.
        storiesProgressView.setStoriesCountDebug(stories.size, arguments?.getInt(EXTRA_POSITION) ?: -1)
        // Each slide's timer is in seconds; a timer of 5 becomes 5000 ms.
        storiesProgressView.setAllStoryDuration(stories.map { TimeUnit.SECONDS.toMillis(it.timer.toLong()) })
        storiesProgressView.setStoriesListener(listener)
    }

    override fun showImage(slide: Offer.Slide) {
        storyDisplayImage.loadUrl(slide.background)
    }

    override fun showImageWithProgress(slide: Offer.Slide) {
        // The text appears at once, while the progress waits for the image.
        tvText.text = slide.text
        Glide
            .with(this)
            .load(slide.background)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide; the progress is not
                    // started, so the bar stays idle.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Starts from the presenter's counter, so the progress resumes at the current
                    // slide.
                    storiesProgressView.startStories(presenter.counter)
                    return false
                }
            })
            .into(storyDisplayImage)
    }

    override fun skip() {
        storiesProgressView.skip()
    }

    private fun hideStoryOverlay() {
        storyOverlay?.let {
            // Fades only from full opacity, so a fade that is already running is not restarted.
            if (it.alpha == 1f) {
                it.animate().setDuration(200).alpha(0f).start()
            }
        }
    }

    private fun showStoryOverlay() {
        storyOverlay?.let {
            // Fades in only from full transparency, which mirrors hideStoryOverlay.
            if (it.alpha == 0f) {
                it.animate().setDuration(100).alpha(1f).start()
            }
        }
    }
}
