// Stand-in for the Moxy MVP library (com.arellomobile.mvp), written from this app's callers.
package com.arellomobile.mvp

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.presenter.PresenterField
import java.util.UUID

/**
 * Fragment whose presenters come from its `<Fragment>$$PresentersBinder`: they are bound in
 * onCreate, get the fragment as their view while it is started, and are destroyed when the
 * fragment goes for good (kept only across a configuration change).
 */
open class MvpAppCompatFragment : Fragment() {
    private var presenterKey: String = UUID.randomUUID().toString()
    private val presenters = ArrayList<MvpPresenter<MvpView>>()
    private var isAttached = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString(KEY_PRESENTERS)?.let { presenterKey = it }
        bindPresenters()
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindPresenters() {
        presenters.clear()
        val kept = retained[presenterKey]
        var type: Class<*>? = javaClass
        while (type != null && type != MvpAppCompatFragment::class.java) {
            val binder = try {
                Class.forName(type.name + "\$\$PresentersBinder", true, type.classLoader)
                    .getDeclaredConstructor().newInstance() as PresenterBinder<Any>
            } catch (e: ClassNotFoundException) {
                null
            }
            binder?.presenterFields?.forEach { field ->
                val fieldKey = type!!.name + "." + field.tag
                val presenter = kept?.get(fieldKey)
                    ?: (field as PresenterField<Any>).providePresenter(this)
                    ?: throw IllegalStateException("No presenter for $fieldKey")
                (field as PresenterField<Any>).bind(this, presenter)
                presenter as MvpPresenter<MvpView>
                presenters.add(presenter)
                retained.getOrPut(presenterKey) { HashMap() }[fieldKey] = presenter
            }
            type = type.superclass
        }
    }

    override fun onStart() {
        super.onStart()
        attachPresenters()
    }

    override fun onResume() {
        super.onResume()
        attachPresenters()
    }

    private fun attachPresenters() {
        if (isAttached || this !is MvpView) return
        isAttached = true
        presenters.forEach { it.attachView(this) }
    }

    private fun detachPresenters() {
        if (!isAttached || this !is MvpView) return
        isAttached = false
        presenters.forEach { it.detachView(this) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_PRESENTERS, presenterKey)
    }

    override fun onStop() {
        detachPresenters()
        super.onStop()
    }

    override fun onDestroyView() {
        detachPresenters()
        if (this is MvpView) presenters.forEach { it.destroyView(this) }
        super.onDestroyView()
    }

    /**
     * Unlike Moxy, which also keeps presenters when state was saved and the fragment is not being
     * removed, this checks only whether the activity is changing configuration.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Presenters survive only a configuration change; any other destruction ends them.
        if (activity?.isChangingConfigurations != true) {
            retained.remove(presenterKey)
            presenters.forEach { it.onDestroy() }
            presenters.clear()
        }
    }

    companion object {
        private const val KEY_PRESENTERS = "moxy_presenters_key"
        private val retained = HashMap<String, MutableMap<String, MvpPresenter<*>>>()
    }
}
