/*
 * Shows a list of phone numbers with their category price, plus a multi-select category filter, as
 * the view for BeautifulNumberPresenter. The presenter drives the screen through the view
 * callbacks. startLoading hides the content, updateView replaces the rows and hands paging to the
 * presenter, showMoreNumbers appends a page, and visibilityEmptyList swaps the list for the
 * placeholder. Taps on rows, the filter label, the back icon, the system back button and retry are
 * all forwarded to the presenter.
 */
package com.k.telecom.ui.authorized.mywintab.beautifulnumber

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.k.telecom.R
import com.k.telecom.data.BeautifulNumber
import com.k.telecom.data.BeautifulNumberCategory
import com.k.telecom.di.FragmentComponent
import com.k.telecom.tools.loadMore
import com.k.telecom.ui.base.BaseActivity
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.ui.base.TelecomSrvAdapter
import com.k.telecom.utils.extensions.addSpaceItemDecoration
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.localise
import com.k.telecom.utils.extensions.makeGone
import com.k.telecom.utils.extensions.makeVisible
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_beautiful_number.*

class BeautifulNumberFragment : BaseFragment(), BeautifulNumberView, BaseActivity.BackButtonPressed {

    // Filled by Dagger in inject and also handed to Moxy through providePresenter, so injection
    // must run before Moxy first asks for the presenter, or the lateinit read throws.
    @Inject
    @InjectPresenter
    lateinit var presenter: BeautifulNumberPresenter

    override val layoutId = R.layout.fragment_beautiful_number

    // Built on first access, which happens in onViewCreated when it is attached to rvNumbers.
    private val adapter by lazy {
        TelecomSrvAdapter().apply {
            loadMoreViewHolder(R.layout.load_more_beautiful_number_item)
            addViewHolder(
                BeautifulNumber::class,
                R.layout.beautiful_number_item,
                { number, _ ->
                    findViewById<TextView>(R.id.tvNumber).text = number.msisdn
                    // When a number has no category the price text is set to null and the field
                    // shows empty.
                    findViewById<TextView>(R.id.tvPrice).text = number.category?.price
                },
                { presenter.numberPressed(it) }
            )
        }
    }

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    override fun completeLoading() {
        super.completeLoading()
        rvNumbers.makeVisible()
    }

    @ProvidePresenter
    fun providePresenter(): BeautifulNumberPresenter = presenter

    override fun onRetry() {
        presenter.getNumbers()
    }

    override fun initCategories(
        filters: List<BeautifulNumberCategory>,
        selected: List<BeautifulNumberCategory>
    ) {
        // The preselected default is the category with id 0, or null if the list has none. Every
        // change in selection goes to presenter.setFilters.
        vFilters.dataSource(
            filters,
            filters.firstOrNull { it.id == 0 },
            selected,
            BeautifulNumberCategory::name,
            isSingleMode = false,
            callBack = presenter::setFilters
        )
    }

    override fun updateView(items: List<BeautifulNumber>) {
        adapter.set(items)
        // Runs on every full replacement, so each new list gives the presenter a fresh
        // rvNumbers.loadMore() result for its paging.
        presenter.loadMore(rvNumbers.loadMore())
    }

    override fun showMoreNumbers(list: List<BeautifulNumber>) {
        adapter.insert(list)
    }

    override fun updateFilterText(activeCount: Int) {
        // With 3 active filters the label reads the localised title followed by "(3)", with no
        // space between them. A count of 0 or less shows only the title.
        tvFilter.text = if (activeCount > 0) {
            localise(R.string.beautiful_number_filter_title) + "($activeCount)"
        } else {
            localise(R.string.beautiful_number_filter_title)
        }
    }

    // Exactly one of the list and the empty placeholder is visible after this call.
    override fun visibilityEmptyList(isShow: Boolean) {
        rvNumbers.visibility = if (isShow) View.GONE else View.VISIBLE
        flEmpty.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivBack.clicker(presenter::backPressed)
        with(rvNumbers) {
            adapter = this@BeautifulNumberFragment.adapter
            addSpaceItemDecoration(16)
        }
        tvFilter.clicker(presenter::filterPressed)
    }

    override fun startLoading() {
        // Both content views are hidden before the base loading state shows. completeLoading
        // brings back only the list, so the placeholder stays hidden until visibilityEmptyList is
        // called.
        rvNumbers.makeGone()
        flEmpty.makeGone()
        super.startLoading()
    }

    override fun visibilityLoadingMore(isShow: Boolean) {
        // Toggles the footer row registered through loadMoreViewHolder.
        adapter.showLoadMore = isShow
    }
}
