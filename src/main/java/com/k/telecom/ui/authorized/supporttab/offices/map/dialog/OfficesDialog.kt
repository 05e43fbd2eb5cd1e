/*
 * Shows a bottom sheet listing offices, where each row gives an address and one WorkDayView per
 * workday. newInstance puts the list in the arguments, and onCreateDialog reads it back into
 * offices. onViewCreated, which runs after onCreateDialog, attaches the lazily built adapter to
 * rvShops and hands it that list.
 */
package com.k.telecom.ui.authorized.supporttab.offices.map.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.k.telecom.R
import com.k.telecom.control.WorkDayView
import com.k.telecom.data.Office
import com.k.telecom.ui.base.BaseBottomSheetDialogFragment
import com.k.telecom.ui.base.TelecomSrvAdapter
import com.k.telecom.utils.extensions.addItemDecoration
import com.k.telecom.utils.extensions.toPx
import kotlinx.android.synthetic.main.fragment_shops_list.view.*
import kotlinx.android.synthetic.main.shops_item.view.*

class OfficesDialog : BaseBottomSheetDialogFragment() {
    override val layoutId: Int = R.layout.fragment_shops_list

    // The adapter is built on first access in onViewCreated. Rows are recycled, so each bind
    // rebuilds the day views from scratch.
    private val adapter: TelecomSrvAdapter by lazy {
        TelecomSrvAdapter().apply {
            addViewHolder<Office>(R.layout.shops_item) { view, item, position ->
                view.tvAddress.text = item.address

                // Clearing first keeps a recycled row from showing the previous office's days
                // alongside the new ones.
                view.llDaysContainer.removeAllViews()
                val margin = 5.toPx()
                val dayLayoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                item.workdays.forEach {
                    WorkDayView(view.context, it).apply {
                        // Each day view gets a top gap of margin and no side or bottom gap, so
                        // days stack with that spacing.
                        dayLayoutParams.setMargins(/*left*/0, /*top*/margin, /*right*/0, /*bottom*/0)
                        layoutParams = dayLayoutParams
                        view.llDaysContainer.addView(this)
                    }
                }
            }
        }
    }

    var offices: List<Office> = emptyList()
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing argument, or one that is not a List, falls back to an empty list, which leaves
        // the sheet with no rows.
        offices = (arguments?.get(OFFICES) as? List<Office>) ?: listOf()
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireView().rvShops) {
            adapter = this@OfficesDialog.adapter
            addItemDecoration(R.drawable.divider_pale_grey)
        }

        adapter.set(offices)
    }

    companion object {
        const val OFFICES = "offices"

        fun newInstance(offices : List<Office>) = OfficesDialog().apply {
            arguments = bundleOf(OFFICES to offices)
        }
    }
}
