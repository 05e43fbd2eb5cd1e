/*
 * Shows the FAQ screen: a filter bar of question categories above a RecyclerView of question cards
 * that expand and collapse. The Moxy presenter, supplied by Dagger, drives it through the FaqView
 * callbacks. initFilters fills the filter bar and forwards selections to setFilters, updateView
 * replaces the adapter contents, and start/completeLoading swap the progress view against the
 * content. Expansion state lives on each Question object. A tap flips it, animates the arrow, then
 * asks the adapter to rebind that row so layout, icon and background match the flag.
 */
package com.k.telecom.ui.authorized.supporttab.faq

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.k.telecom.R
import com.k.telecom.data.AppInfo
import com.k.telecom.data.Question
import com.k.telecom.di.FragmentComponent
import com.k.telecom.ui.base.BaseActivity
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.ui.base.TelecomSrvAdapter
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.getColorCompat
import com.k.telecom.utils.extensions.makeGone
import com.k.telecom.utils.extensions.makeVisible
import com.k.telecom.utils.extensions.rotate

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_faq.*

import net.cachapa.expandablelayout.ExpandableLayout

import org.jetbrains.anko.find

class FaqFragment : BaseFragment(), FaqView, BaseActivity.BackButtonPressed {

    /**
     * Moxy's ProvidePresenter hook returns this Dagger-injected instance instead of letting Moxy
     * construct one.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: FaqPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    override val layoutId = R.layout.fragment_faq

    override fun inject(component: FragmentComponent) = component.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back arrow and the system back button (backButtonPressed) both end in
        // presenter.exit.
        ivBack.clicker(presenter::exit)
        rvFaq.setHasFixedSize(true)
        rvFaq.adapter = adapter
    }

    /**
     * The progress view is shown and the content hidden before the base class handles its own
     * loading state.
     */
    override fun startLoading() {
        pvLoad.makeVisible()
        flContent.makeGone()
        super.startLoading()
    }

    override fun completeLoading() {
        pvLoad.makeGone()
        flContent.makeVisible()
        super.completeLoading()
    }

    /**
     * Retrying after a load error asks the presenter for the FAQ again.
     */
    override fun onRetry() = presenter.getFaq()

    override fun backButtonPressed() = presenter.exit()

    override fun initFilters(faqCategories: List<AppInfo.QuestionCategory>) {
        // The category with id 0 is selected initially
        vFilters.dataSource(
                faqCategories,
                faqCategories.firstOrNull { it.id == 0 },
                emptyList(),
                AppInfo.QuestionCategory::name
        ) { presenter.setFilters(it) }
    }


    /**
     * This replaces the adapter's items, and each item's expansion flag travels with its Question
     * object.
     */
    override fun updateView(questions: List<Question>) = adapter.set(questions)

    /**
     * The adapter is built lazily on first use in onViewCreated and has one row type, bound from
     * each Question's text and expansion flag.
     */
    private val adapter by lazy {
        TelecomSrvAdapter().apply {
            addViewHolder(Question::class, R.layout.faq_item, { view, question, _ ->
                view.find<TextView>(R.id.tvQuestion).text = question.question
                view.find<TextView>(R.id.tvAnswer).text = question.answer

                val expandIcon = view.find<ImageView>(R.id.ivExpand)
                val expandableLayout = view.findViewById<ExpandableLayout>(R.id.elContent)
                val topExpandLayout = view.findViewById<LinearLayout>(R.id.llQuestion)

                // Each bind reads isExpanded for background, layout state and arrow, so a rebind
                // fully reflects the current flag.
                topExpandLayout.setBackgroundColor(view.context.getColorCompat(if(question.isExpanded) R.color.wm_pale_grey else R.color.wm_white))

                expandableLayout.isExpanded = question.isExpanded
                expandIcon.setImageResource(if(question.isExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)

                topExpandLayout.clicker{
                    // The flag is changed on the Question object itself, which is why rebinding
                    // the row picks up the new state.
                    question.isExpanded = !question.isExpanded

                    if (question.isExpanded)
                        // The arrow turns 0 to 180 on expand or 0 to -180 on collapse. Only when
                        // the animation ends is the row rebound, found by its position in
                        // presenter.filteredQuestions.
                        expandIcon.rotate (200,0f, 180f ,endAction = {
                            this.notifyItemChanged(presenter.filteredQuestions.indexOf(question))
                        })
                    else
                        expandIcon.rotate (200,0f, -180f ,endAction = {
                            this.notifyItemChanged(presenter.filteredQuestions.indexOf(question))
                        })
                }
            })

        }
    }
}
