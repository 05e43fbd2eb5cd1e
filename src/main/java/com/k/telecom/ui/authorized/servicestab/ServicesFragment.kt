/*
 * Shows a service catalogue as two collapsible lists, paid and free, each with its own adapter,
 * and passes user actions to ServicesPresenter. The presenter pushes content in through setData
 * and initFilters. Row taps, status toggles, the filter choice and the "show enabled" switch all
 * go back to the presenter. The back button and exitPressed both open a confirmation dialog whose
 * confirm calls presenter.exit. While loading, the scrollable content is hidden and the base
 * class's loading state is shown instead.
 */
package com.k.telecom.ui.authorized.servicestab

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.switchmaterial.SwitchMaterial
import com.k.telecom.R
import com.k.telecom.control.filter.FiltersView
import com.k.telecom.control.progress.ProgressView
import com.k.telecom.data.AppInfo
import com.k.telecom.data.Service
import com.k.telecom.di.FragmentComponent
import com.k.telecom.ui.base.BaseActivity
import com.k.telecom.ui.base.BaseFragment
import com.k.telecom.ui.base.TelecomSrvAdapter
import com.k.telecom.ui.dialogs.ExitDialog
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.makeGone
import com.k.telecom.utils.extensions.makeVisible
import com.k.telecom.utils.extensions.rotate
import javax.inject.Inject
import net.cachapa.expandablelayout.ExpandableLayout

class ServicesFragment : BaseFragment(), ServicesView, BaseActivity.ExitListener, BaseActivity.BackButtonPressed {
    /**
     * One instance is filled by the DI component in inject and also marked for the MVP library;
     * providePresenter hands back this injected object, so the library binds the same presenter
     * rather than creating its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ServicesPresenter

    override val layoutId: Int = R.layout.fragment_services

    /**
     * Adapter for the paid list: each Service row is filled by bindServiceRow, and a tap on the
     * row goes to presenter.servicePressed.
     */
    private val paidAdapter by lazy {
        TelecomSrvAdapter().apply {
            addViewHolder(
                Service::class,
                R.layout.services_item,
                { service, _ -> bindServiceRow(this, service) },
                { presenter.servicePressed(it) }
            )
        }
    }

    /**
     * Built the same way as paidAdapter but as a separate instance, so each list holds its own
     * data.
     */
    private val freeAdapter by lazy {
        TelecomSrvAdapter().apply {
            addViewHolder(
                Service::class,
                R.layout.services_item,
                { service, _ -> bindServiceRow(this, service) },
                { presenter.servicePressed(it) }
            )
        }
    }

    /**
     * Fills one row from a Service; the switch only mirrors service.isConnected and is not changed
     * by user input here.
     */
    private fun bindServiceRow(view: View, service: Service) {
        view.findViewById<TextView>(R.id.tvTitle).text = service.name
        view.findViewById<TextView>(R.id.tvDescription).text = service.description
        view.findViewById<TextView>(R.id.tvPrice).text = service.price.toString()
        view.findViewById<TextView>(R.id.tvUnit).text = service.unit
        val statusSwitch = view.findViewById<SwitchMaterial>(R.id.sStatus)
        statusSwitch.isChecked = service.isConnected

        // Tapping the status area does not flip the switch locally; it asks the presenter for the
        // opposite of the shown state, e.g. a checked switch sends false, and the row changes only
        // when new data is bound.
        view.findViewById<View>(R.id.vStatus).clicker {
            presenter.changeStatusPressed(service.id, !statusSwitch.isChecked)
        }
    }

    /**
     * Only the confirm callback is wired; closing the dialog any other way leaves the screen as
     * is.
     */
    override fun exitPressed() {
        ExitDialog().apply {
            setListener(object : ExitDialog.ExitDialogListener {
                override fun onExitPressed() {
                    presenter.exit()
                }
            })
        }.show(childFragmentManager, "ExitDialog.TAG")
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header toggles by reading the ExpandableLayout's current state: when collapsed it
        // turns the background transparent, rotates the arrow from 0 to 180 and expands; when
        // expanded it restores the white background, rotates the arrow back and collapses.
        requireView().findViewById<ConstraintLayout>(R.id.clPaid).clicker {
            if (!requireView().findViewById<ExpandableLayout>(R.id.elPaidServices).isExpanded) {
                requireView().findViewById<ConstraintLayout>(R.id.clPaid).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
                requireView().findViewById<ImageView>(R.id.ivExpandPaid).rotate(200L, 0F, 180f)
                requireView().findViewById<ExpandableLayout>(R.id.elPaidServices).expand()
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.clPaid).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.wm_white))
                requireView().findViewById<ImageView>(R.id.ivExpandPaid).rotate(200L, 180f, 0F)
                requireView().findViewById<ExpandableLayout>(R.id.elPaidServices).collapse()

            }
        }
        // Same toggle as the paid header, applied to the free list's header, arrow and
        // ExpandableLayout.
        requireView().findViewById<ConstraintLayout>(R.id.clFree).clicker {
            if (!requireView().findViewById<ExpandableLayout>(R.id.elFreeServices).isExpanded) {
                requireView().findViewById<ConstraintLayout>(R.id.clFree).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
                requireView().findViewById<ImageView>(R.id.ivExpandFree).rotate(200L, 0F, 180f)
                requireView().findViewById<ExpandableLayout>(R.id.elFreeServices).expand()
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.clFree).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.wm_white))
                requireView().findViewById<ImageView>(R.id.ivExpandFree).rotate(200L, 180f, 0F)
                requireView().findViewById<ExpandableLayout>(R.id.elFreeServices).collapse()

            }
        }
        // Each change of the switch is forwarded to the presenter, which decides what "my"
        // services means for the lists.
        requireView().findViewById<SwitchMaterial>(R.id.sShowEnabled).setOnCheckedChangeListener { _, isChecked -> presenter.setShowMy(isChecked) }
        requireView().findViewById<RecyclerView>(R.id.rvPaid).adapter = paidAdapter
        requireView().findViewById<RecyclerView>(R.id.rvFree).adapter = freeAdapter
    }

    /**
     * A retry simply reloads the whole service list through the presenter.
     */
    override fun onRetry() {
        presenter.getServices()
    }

    @ProvidePresenter
    fun providePresenter(): ServicesPresenter = presenter

    /**
     * Each list shows either its RecyclerView or its empty placeholder, never both; e.g. no paid
     * items and three free items give rvPaid gone, flEmptyPaid visible, rvFree visible and
     * flEmptyFree gone.
     */
    override fun setData(paidServices: MutableList<Service>, freeServices: MutableList<Service>) {
        with(requireView().findViewById<RecyclerView>(R.id.rvPaid)) {
            visibility = if (paidServices.isEmpty()) View.GONE else View.VISIBLE
        }
        with(requireView().findViewById<FrameLayout>(R.id.flEmptyPaid)) {
            visibility = if (paidServices.isEmpty()) View.VISIBLE else View.GONE
        }
        with(requireView().findViewById<RecyclerView>(R.id.rvFree)) {
            visibility = if (freeServices.isEmpty()) View.GONE else View.VISIBLE
        }
        with(requireView().findViewById<FrameLayout>(R.id.flEmptyFree)) {
            visibility = if (freeServices.isEmpty()) View.VISIBLE else View.GONE
        }
        paidAdapter.set(paidServices)
        freeAdapter.set(freeServices)
    }

    /**
     * Preselects the category whose id is 0, or none if no such category exists; the third
     * argument is an empty list, categories are labelled by name, and each selection change goes
     * to presenter.setFilters.
     */
    override fun initFilters(filters: MutableList<AppInfo.ServiceCategory>) {
        requireView().findViewById<FiltersView>(R.id.vFilters).apply {
            dataSource(
                filters,
                filters.firstOrNull { it.id == 0 },
                emptyList(),
                AppInfo.ServiceCategory::name
            ) { presenter.setFilters(it) }
        }
    }

    /**
     * The content is hidden before the base class shows its loading state, so stale lists are not
     * visible during the load.
     */
    override fun startLoading() {
        requireView().findViewById<NestedScrollView>(R.id.nsvContent).makeGone()
        super.startLoading()
    }

    /**
     * pvLoad is hidden explicitly here as well as in whatever the base class does, and the content
     * is shown again.
     */
    override fun completeLoading() {
        requireView().findViewById<NestedScrollView>(R.id.nsvContent).makeVisible()
        requireView().findViewById<ProgressView>(R.id.pvLoad).makeGone()
        super.completeLoading()
    }

    /**
     * The hardware back button goes to the same exit confirmation as exitPressed.
     */
    override fun backButtonPressed() {
        exitPressed()
    }
}
