/*
 * Base class for the app's MVP fragments that builds a fragment-scoped DI component, injects into
 * it and then delegates every BaseView call to the BaseViewImp that the component provides.
 * onCreate must run inject before anything else uses the component. onCreateView inflates the
 * subclass's layoutId. startLoading first looks up the layout's progressView, because BaseViewImp
 * reads that field from this fragment.
 */
package com.k.telecom.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.arellomobile.mvp.MvpAppCompatFragment
import com.k.telecom.R
import com.k.telecom.control.progress.ProgressView
import com.k.telecom.di.FragmentComponent
import com.k.telecom.di.FragmentComponentHolder
import com.k.telecom.utils.extensions.appComponent

abstract class BaseFragment : MvpAppCompatFragment(), BaseView,
    FragmentComponentHolder {
    var progressView : ProgressView? = null

    /**
     * Built on first access from the fragment's context and the app component; the !! throws if
     * the fragment has no context yet or no component could be created.
     */
    override val fragmentComponent by lazy {
        context?.let { ctxt ->
            appComponent?.fragmentComponent()?.create(
                ctxt,
                this
            )
        }!!
    }

    open fun inject(component: FragmentComponent) {
    }

    private val baseViewImp: BaseViewImp by lazy {
        fragmentComponent.baseViewImp()
    }

    @get:LayoutRes
    abstract val layoutId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before the superclass onCreate, so injected fields are already set
        // while the superclass sets itself up.
        inject(fragmentComponent)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun showMessage(text: String) {
        baseViewImp.showMessage(text)
    }

    override fun startLoading() {
        // The layout must contain the progress view once the fragment view exists
        progressView = view?.let { root ->
            val found: ProgressView = root.findViewById(R.id.progressView)
            found
        }
        // progressView is assigned before delegating, because BaseViewImp.startLoading copies it
        // from this fragment.
        baseViewImp.startLoading()
    }

    override fun completeLoading() {
        baseViewImp.completeLoading()
    }

    override fun errorLoading(throwable: Throwable, retry: () -> Unit) {
        // The check is by identity, so only the shared NO_RETRY instance is swapped for a call to
        // onRetry; any other lambda, even an empty one, is passed through as given.
        baseViewImp.errorLoading(throwable, retry.takeIf { it !== BaseView.NO_RETRY } ?: { onRetry() })
    }

    open fun onRetry(){

    }

    override fun showProgressView() {
        baseViewImp.showProgressView()
    }

    override fun hideProgressView() {
        baseViewImp.hideProgressView()
    }
}
