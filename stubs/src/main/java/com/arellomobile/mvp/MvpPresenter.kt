// Stand-in for the Moxy MVP library (com.arellomobile.mvp), written from this app's callers.
package com.arellomobile.mvp

import com.arellomobile.mvp.viewstate.MvpViewState
import java.lang.reflect.ParameterizedType

/**
 * Drives its views through [viewState], the `<View>$$State` of the presenter's view interface
 * (or the state a `<Presenter>$$ViewStateProvider` supplies), found by name at run time.
 */
abstract class MvpPresenter<View : Any> {
    private var isFirstLaunch = true

    private val mvpViewState: MvpViewState<MvpView> by lazy { createViewState() }

    @Suppress("UNCHECKED_CAST")
    val viewState: View
        get() = mvpViewState as View

    open fun attachView(view: View) {
        mvpViewState.attachView(view as MvpView)
        if (isFirstLaunch) {
            isFirstLaunch = false
            onFirstViewAttach()
        }
    }

    open fun detachView(view: View) {
        mvpViewState.detachView(view as MvpView)
    }

    open fun destroyView(view: View) {
        mvpViewState.destroyView(view as MvpView)
    }

    protected open fun onFirstViewAttach() {}

    open fun onDestroy() {}

    /**
     * Unlike Moxy, which leaves viewState null when no provider was generated, this also tries the
     * view interface's $$State and otherwise throws, from the lazy property on the first
     * attachView or viewState read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createViewState(): MvpViewState<MvpView> {
        var type: Class<*>? = javaClass
        while (type != null && type != MvpPresenter::class.java) {
            findClass(type.name + "\$\$ViewStateProvider")?.let {
                return (it.getDeclaredConstructor().newInstance() as ViewStateProvider).getViewState() as MvpViewState<MvpView>
            }
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                for (argument in generic.actualTypeArguments) {
                    if (argument is Class<*> && argument.isInterface && MvpView::class.java.isAssignableFrom(argument)) {
                        val stateName = argument.`package`!!.name + "." + argument.simpleName + "\$\$State"
                        findClass(stateName)?.let { return it.getDeclaredConstructor().newInstance() as MvpViewState<MvpView> }
                    }
                }
            }
            type = type.superclass
        }
        throw IllegalStateException("No view state class found for ${javaClass.name}")
    }

    private fun findClass(name: String): Class<*>? = try {
        Class.forName(name, true, javaClass.classLoader)
    } catch (e: ClassNotFoundException) {
        null
    }
}
