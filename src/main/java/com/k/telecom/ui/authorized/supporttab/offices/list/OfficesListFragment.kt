/*
 * Fragment that shows the offices passed in its arguments as a list of addresses. The list reaches
 * the view through the presenter: providePresenter feeds it to setOffices, and the kept
 * showOffices command fills the adapter once the view exists.
 */
package com.k.telecom.ui.authorized.supporttab.offices.list

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.k.telecom.R
import com.k.telecom.data.Office
import com.k.telecom.di.FragmentComponent
import com.k.telecom.ui.authorized.supporttab.offices.map.dialog.OfficesDialog
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.ui.base.TelecomSrvAdapter
import javax.inject.Inject

/**
 * List tab of the offices screen; a tapped office opens in the offices bottom sheet.
 */
class OfficesListFragment : BaseFragment(), OfficesListView {
    companion object {
        /**
         * Argument key; the map fragment uses the same string for its own arguments.
         */
        const val OFFICES = "offices"

        fun newInstance(offices: List<Office>) = OfficesListFragment().apply {
            arguments = bundleOf(OFFICES to offices)
        }
    }

    /**
     * Dagger fills this in inject, and Moxy takes the same instance through providePresenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: OfficesListPresenter

    override val layoutId: Int = R.layout.fragment_offices_list

    /**
     * Lazy so it is built after injection; the bound reference presenter::officePressed reads
     * presenter at the moment the adapter is created.
     */
    private val adapter by lazy {
        TelecomSrvAdapter().apply {
            addViewHolder(
                Office::class,
                R.layout.shops_item,
                { view: View, office: Office, _: Int -> view.findViewById<TextView>(R.id.tvAddress).text = office.address },
                presenter::officePressed
            )
        }
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    @ProvidePresenter
    fun providePresenter(): OfficesListPresenter {
        // Missing or non-list arguments give an empty list. Moxy calls this only when it creates
        // the presenter, so a recreated view relies on the replayed showOffices instead.
        @Suppress("UNCHECKED_CAST")
        presenter.setOffices((arguments?.get(OFFICES) as? List<Office>) ?: listOf())
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rvOffices).adapter = adapter
    }

    override fun showOffices(offices: List<Office>) {
        adapter.set(offices)
    }

    override fun openOffice(office: Office) {
        OfficesDialog.newInstance(listOf(office)).show(childFragmentManager, "OfficesDialog")
    }
}
