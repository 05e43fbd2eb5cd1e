/*
 * Does the actual UI work behind BaseView for a single fragment: toasts, the inline ProgressView
 * states and a modal progress HUD. The inline view is taken from the owning BaseFragment on each
 * startLoading, so completeLoading and errorLoading do nothing until startLoading has run. The HUD
 * is created on demand and discarded on hide.
 */
package com.k.telecom.ui.base

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.k.telecom.control.progress.ProgressView
import com.k.telecom.di.annotation.FragmentContext
import com.k.telecom.di.annotation.FragmentScope
import com.k.telecom.network.data.BaseNetException
import com.k.telecom.network.data.UNKNOWN
import com.k.telecom.utils.extensions.toPx
import com.k.telecom.utils.extensions.toast
import com.kaopiz.kprogresshud.KProgressHUD
import javax.inject.Inject

@FragmentScope
class BaseViewImp @Inject constructor(
    @FragmentContext val context: Context,
    val fragment: Fragment
) : BaseView{
    var progressView : ProgressView?=null

    var kProgressHUD : KProgressHUD?=null

    private fun getViewForProgress(): FrameLayout {
        // A fixed 80 by 80 box, converted with toPx, holds the spinner that the HUD shows in place
        // of its own view.
        val layoutParams = FrameLayout.LayoutParams(80.toPx(), 80.toPx())
        val progressBar = ProgressBar(context)
        progressBar.layoutParams = layoutParams

        val container = FrameLayout(context)
        container.addView(progressBar)

        return container
    }

    /**
     * The HUD cannot be cancelled by the user and dims the screen behind it by half; only
     * hideProgressView removes it.
     */
    private fun newKProgressHUD() = KProgressHUD.create(context)
        .setCustomView(getViewForProgress())
        .setBackgroundColor(Color.TRANSPARENT)
        .setCancellable(false)
        .setDimAmount(0.5f)

    override fun showMessage(text: String) {
        context.toast(text)
    }

    override fun startLoading() {
        // The cast throws ClassCastException if the injected fragment is not a BaseFragment.
        progressView = (fragment as BaseFragment).progressView
        progressView?.startLoading()
    }

    override fun completeLoading() {
        progressView?.completeLoading()
    }

    override fun errorLoading(throwable: Throwable, retry: () -> Unit) {
        // retry is set before the error state is shown, so the error view already holds its
        // callback.
        progressView?.retry = retry
        // Any throwable that is not a BaseNetException is reported as UNKNOWN().
        progressView?.errorLoading((throwable as? BaseNetException) ?: UNKNOWN())
    }

    override fun showProgressView() {
        kProgressHUD = kProgressHUD?:newKProgressHUD()
        // run yields null while the HUD is already showing, so a second call does not call show
        // again.
        kProgressHUD?.run{
            if(isShowing) null else this
        }?.show()
    }

    override fun hideProgressView() {
        kProgressHUD?.dismiss()
        // Clearing the field makes the next showProgressView build a new HUD.
        kProgressHUD = null
    }
}
