/*
 * Bottom sheet base whose content is the layout a subclass names in layoutId.
 */
package com.k.telecom.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base bottom sheet that inflates [layoutId] as its content.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    @get: LayoutRes
    abstract val layoutId: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment attaches the returned view itself; container
        // only supplies layout params.
        return inflater.inflate(layoutId, container, false)
    }
}
