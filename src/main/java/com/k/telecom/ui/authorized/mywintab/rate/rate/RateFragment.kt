/*
 * Shows one rate: a header with logo, name, description and a row of quotas, an expandable list of
 * the rate's services, and buttons whose clicks go to RatePresenter. The presenter gets its Rate
 * from the fragment arguments in providePresenter and later fills the screen through initView.
 * Scrolling and overscroll both feed update, which resizes the header.
 */
package com.k.telecom.ui.authorized.mywintab.rate.rate

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.k.telecom.R
import com.k.telecom.control.QuotaView
import com.k.telecom.control.RateInfoView
import com.k.telecom.data.Rate
import com.k.telecom.data.RateService
import com.k.telecom.di.FragmentComponent
import com.k.telecom.ui.AppUser
import com.k.telecom.ui.base.BaseActivity
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.ui.base.TelecomSrvAdapter
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.loadUrl
import com.k.telecom.utils.extensions.rotate
import com.k.telecom.utils.extensions.toPx
import javax.inject.Inject
import kotlin.math.max
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import net.cachapa.expandablelayout.ExpandableLayout

class RateFragment : BaseFragment(), RateView, BaseActivity.BackButtonPressed {

    //region Properties
    override val layoutId = R.layout.fragment_rate

    @InjectPresenter
    @Inject
    lateinit var presenter: RatePresenter

    /**
     * The header height is max(236.toPx() - scrollY, 160.toPx()), so it shrinks as the view
     * scrolls and stops at 160. For example, if 236.toPx() is 708 and scrollY is 300, the height
     * is 408. A negative scrollY makes it taller than 236.
     */
    private fun update(scrollY: Int) {
        // Skips the resize while the fragment is not attached to an activity.
        if (isAdded) {
            val headerView = requireView().findViewById<ConstraintLayout>(R.id.headerView)
            headerView.layoutParams.height = max(236.toPx() - scrollY, 160.toPx())
            headerView.requestLayout()
        }
    }

    /**
     * Built lazily on first access, which is in onViewCreated, so it exists before initView calls
     * set on it.
     */
    private val rateAdapter: TelecomSrvAdapter by lazy {
        TelecomSrvAdapter().apply {

            // The expanded state lives on the RateService object itself, so a recycled row rebinds
            // to the right state.
            addViewHolder(RateService::class, R.layout.rate_details_item, { view, service, _ ->
                view.findViewById<TextView>(R.id.tvTitle).text = service.name
                view.findViewById<ExpandableLayout>(R.id.elContent).setExpanded(service.isExpanded)
                val ivExpand = view.findViewById<ImageView>(R.id.ivExpand)
                val drawable = if (service.isExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
                ivExpand.setImageResource(drawable)

                val llInfoContainer = view.findViewById<LinearLayout>(R.id.llInfoContainer)
                // Rows are recycled, so old detail views must be removed or they would pile up on
                // every bind.
                llInfoContainer.removeAllViews()
                service.details.forEach { info ->
                    val infoView = RateInfoView(view.context)
                    infoView.dataSource(info)
                    llInfoContainer.addView(infoView)
                }

                view.findViewById<View>(R.id.clickable).clicker {
                    // The flag flips at once, but the row is only rebound after the 200 ms
                    // rotation ends. That rebind then sets the arrow icon and the expandable
                    // state.
                    service.isExpanded = !service.isExpanded
                    if (service.isExpanded) {
                        ivExpand.rotate(200, 0f, 180f) {
                            // The row position is found in presenter.rate.services. If rate is
                            // null, nothing is refreshed.
                            presenter.rate?.let { rate ->
                                this@apply.notifyItemChanged(rate.services.indexOf(service))
                            }
                        }
                    } else {
                        ivExpand.rotate(200, 0f, -180f) {
                            presenter.rate?.let { rate ->
                                this@apply.notifyItemChanged(rate.services.indexOf(service))
                            }
                        }
                    }
                }
            })
        }
    }
    //endregion

    //region Public methods
    @ProvidePresenter
    fun providePresenter(): RatePresenter {
        // Reads the Rate stored under RATE by newInstance. If it is missing or not a Rate,
        // presenter.rate is null.
        presenter.rate = arguments?.get(RATE) as? Rate
        return presenter
    }

    override fun initView(rate: Rate) {
        // Does nothing when the fragment has no context.
        context?.let {

            requireView().findViewById<MaterialButton>(R.id.btnPdfDetails).visibility =
                if (!rate.pdf.isNullOrEmpty()) View.VISIBLE else View.GONE
            // The two buttons depend on the same id comparison, so exactly one of btnChooseRate
            // and btnChangeRate is visible.
            val isCurrentRate = AppUser.current()?.rate?.id == rate.id
            requireView().findViewById<MaterialButton>(R.id.btnChooseRate).visibility =
                if (isCurrentRate) View.VISIBLE else View.GONE

            requireView().findViewById<MaterialButton>(R.id.btnChangeRate).visibility =
                if (!isCurrentRate) View.VISIBLE else View.GONE

            requireView().findViewById<ImageView>(R.id.ivLogo).loadUrl(rate.logo)
            requireView().findViewById<MaterialTextView>(R.id.tvName).text = rate.name
            requireView().findViewById<MaterialTextView>(R.id.tvDescription).text = rate.description

            // The weight sum equals the quota count, and each quota gets weight 1 with width 0, so
            // the row splits evenly. For example, 3 quotas each take a third.
            requireView().findViewById<LinearLayout>(R.id.llQuotasContainer).weightSum = rate.quotas.size.toFloat()

            rate.quotas.forEach { quota ->
                val quotaView = QuotaView(it, quota.value, quota.unit, quota.type)
                quotaView.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                requireView().findViewById<LinearLayout>(R.id.llQuotasContainer).addView(quotaView)
            }
            rateAdapter.set(rate.services)
        }
    }

    /**
     * providePresenter reads this injected presenter field, so injection must run before Moxy asks
     * for the presenter.
     */
    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.ivBack).clicker(presenter::backPressed)
        requireView().findViewById<MaterialButton>(R.id.btnChangeRate).clicker(presenter::changeRatePressed)
        requireView().findViewById<MaterialButton>(R.id.btnChooseRate).clicker(presenter::chooseRatePressed)
        requireView().findViewById<MaterialButton>(R.id.btnPdfDetails).clicker(presenter::pdfDetailsPressed)

        requireView().findViewById<RecyclerView>(R.id.rvRateDetails).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rateAdapter
            // The list scrolls as part of the NestedScrollView, so only that view's scroll drives
            // update.
            isNestedScrollingEnabled = false
        }

        requireView().findViewById<NestedScrollView>(R.id.scrollView).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            update(scrollY)
        })

        val content = requireView().findViewById<NestedScrollView>(R.id.scrollView)
        // Wraps the scroll view so the bounce decorator can add overscroll to it.
        val scroll = ParallaxAdapter(content)
        val bounceEffect = VerticalOverScrollBounceEffectDecorator(scroll)

        // Only a positive drag distance counts, and it is passed negated. For example, 40 becomes
        // update(-40), which makes the header 236.toPx() + 40.
        bounceEffect.setOverScrollUpdateListener { _, _, dragDistance ->
            if (dragDistance > 0 && isAdded) {
                update((-dragDistance).toInt())
            }
        }
    }

    //endregion

    //region Override functions

    override fun backButtonPressed() = presenter.backPressed()
    //endregion

    //region Companion
    companion object {
        // The same key is used to write the argument in newInstance and to read it in
        // providePresenter.
        const val RATE = "rate"

        // The Rate is passed through the arguments bundle, which providePresenter reads back.
        fun newInstance(rate: Rate): RateFragment {
            val fragment = RateFragment()
            fragment.arguments = bundleOf(RATE to rate)
            return fragment
        }
    }
    //endregion
}
