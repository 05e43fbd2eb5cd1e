/*
 * Gives MVP presenters shared navigation, error handling and subscription bookkeeping. Rx chains
 * get handleErrorSingle or handleErrorCompletable, which route failures through handle: handle
 * shows a dialog or calls the view, then ends the stream with RepeatError (the chain resubscribes)
 * or IgnoreError (errorHandler stays silent). The subscriber overloads subscribe into one of three
 * CompositeDisposable fields and may store the result under a string key. A new subscription under
 * a key disposes the previous one with that key. The lifecycle overrides clear the paused set on
 * detach and the main set on destroy.
 */
package com.k.telecom.ui.base

import android.content.Context
import com.arellomobile.mvp.MvpPresenter
import com.k.telecom.data.DataStash
import com.k.telecom.data.MetricParam
import com.k.telecom.data.MetricParamValue
import com.k.telecom.data.MetricTag
import com.k.telecom.di.annotation.FragmentContext
import com.k.telecom.navigation.AppScreen
import com.k.telecom.network.data.BaseNetException
import com.k.telecom.network.data.DEFAULT_ERROR
import com.k.telecom.network.data.NOT_ENOUGH_MONEY
import com.k.telecom.network.data.REFRESHED
import com.k.telecom.network.data.REFRESHED_WITH_SETTINGS
import com.k.telecom.network.data.UNAUTHORIZED
import com.k.telecom.network.data.UNKNOWN
import com.k.telecom.network.data.groupIfNeed
import com.k.telecom.ui.AppUser
import com.k.telecom.ui.dialogs.message.createMessageDialog
import com.k.telecom.utils.extensions.sendMetric
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import ru.terrakok.cicerone.Router
import timber.log.Timber

abstract class BasePresenter<V : BaseView> : MvpPresenter<V>() {
    @Inject
    @FragmentContext
    lateinit var context: Context

    @Inject lateinit var router: Router
    @Inject lateinit var dataStash: DataStash

    /**
     * Checks AppUser.current() again after logging out, because another account may still be
     * signed in; if none is, the secure settings are reset and the unauthorized flow starts.
     * newRootScreen replaces the whole back stack.
     */
    open fun logout(isAll: Boolean = false) {
        AppUser.shared.logout(isAll)
        dataStash.clearLogout()

        val user = AppUser.current()
        val screen = if (user != null) {
            AppScreen.Authorized.Main()
        } else {
            AppUser.shared.editSecure("", false, false)
            AppScreen.UnAuthorized.Main()
        }
        router.newRootScreen(screen)
    }

    /**
     * Receiver is a Context so it can build a dialog. The orange button records a PAYMENT metric
     * tagged as coming from the error dialog, then opens the payment screen.
     */
    fun Context.showLowPaymentDialog(t: NOT_ENOUGH_MONEY) {
        createMessageDialog {
            dataSource(t)
            btnLightOrangeClickListener {
                sendMetric(MetricTag.PAYMENT) { mapOf(MetricParam.PLACE.value() to MetricParamValue.ERROR_DIALOG.value()) }
                router.navigateTo(AppScreen.Authorized.AuthorizedTabs.MyWin.Payment())
            }
        }.show()
    }

    /**
     * IgnoreError means handle has already shown or reported the error, so nothing more happens. A
     * caller's actionBlock fully replaces the default dialog, whose button does nothing beyond
     * closing it.
     */
    open fun errorHandler(t: Throwable, actionBlock: (() -> Unit)? = null) {
        if (t is IgnoreError) return

        if (actionBlock != null)
            actionBlock.invoke()
        else
            context.createMessageDialog {
                dataSource(t)
                btnLightOrangeClickListener {

                }
            }.show()
    }

    /**
     * Singletons, so the retry predicates below can match them with ==.
     */
    object RepeatError : Exception()

    object IgnoreError : Exception()

    // Shows the matching error dialog; RepeatError asks for a retry, IgnoreError marks the error as handled
    private fun <U> Single<U>.handle(
        throwable: Throwable,
        baseView: BaseView?
    ): Single<U> {
        /**
         * The receiver Single is never subscribed; only its type is used. In every branch the
         * emitter either errors or waits on a dialog button, and never succeeds. Any throwable
         * that is not a BaseNetException becomes UNKNOWN.
         */
        return Single.create<U> {
            val error = throwable as? BaseNetException ?: UNKNOWN()
            val grouped = error.groupIfNeed()

            // Without a view, only the four grouped kinds get a dialog; the rest pass on as the
            // mapped error, not the original throwable.
            if (baseView == null) {
                if (
                    grouped is DEFAULT_ERROR ||
                    grouped is REFRESHED ||
                    grouped is REFRESHED_WITH_SETTINGS ||
                    grouped is UNAUTHORIZED
                ) {
                    context.createMessageDialog {
                        dataSource(error)

                        when (grouped) {
                            is DEFAULT_ERROR -> {
                                btnLightOrangeClickListener { }
                            }
                            is REFRESHED_WITH_SETTINGS, is REFRESHED -> {
                                btnOrangeClickListener {
                                    // The error reaches the retry predicate, which resubscribes
                                    // the upstream request.
                                    it.onError(RepeatError)
                                    // Resets the cancel listener set below to a no-op, so closing
                                    // the dialog afterwards does not also emit IgnoreError.
                                    onCancelListener = { }
                                }
                            }
                            is UNAUTHORIZED -> {
                                cancelable = false
                                dataSource(error)
                                btnLightOrangeClickListener {
                                    onCancelListener = { }
                                    logout()
                                }
                            }
                        }

                        // Dismissing the dialog without a button ends the stream with IgnoreError,
                        // which errorHandler drops.
                        onCancelListener = {
                            it.onError(IgnoreError)
                        }
                    }.apply { show() }
                } else {
                    it.onError(error)
                }

            } else {
                // Checks the ungrouped error. This dialog cannot be cancelled and its only action
                // is logout, so the emitter never terminates here.
                if (error is UNAUTHORIZED) {
                    context.createMessageDialog {
                        cancelable = false
                        dataSource(error)
                        btnLightOrangeClickListener {
                            logout()
                        }
                    }.apply { show() }

                } else {
                    // The view shows the error itself, so IgnoreError keeps errorHandler from
                    // opening a second dialog.
                    baseView.errorLoading(error)
                    it.onError(IgnoreError)
                }
            }

            Timber.d(throwable)

        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    fun Completable.handleErrorCompletable(
        baseView: BaseView? = null
    ): Completable {
        // Single.just(true) only gives handle a receiver. ignoreElement turns the result back into
        // a Completable that carries its error.
        return this.onErrorResumeNext { e ->
            Single.just(true).handle(e, baseView)
                .ignoreElement()
        }.retry { _, e ->
            e == RepeatError
        }
    }

    /**
     * On RepeatError the whole upstream Single runs again; any other error reaches the subscriber.
     */
    fun <U> Single<U>.handleErrorSingle(
        baseView: BaseView? = null
    ): Single<U> {
        return this.onErrorResumeNext { e ->
            handle(e, baseView)
        }.retry { _, e ->
            e == RepeatError
        }
    }

    /**
     * Adds an existing Disposable without disposing anything already stored under the key.
     */
    fun Disposable.addBy(by: String = "", disposables: CompositeDisposable = disposablesPaused) {
        addBy(disposables, by) {this}
    }

    fun Disposable.disposeAndAddBy(by: String = "", disposables: CompositeDisposable = disposablesPaused) {
        disposeAndSubscribe(disposables, by) {this}
    }

    private fun addBy(
        disposable: CompositeDisposable,
        by: String,
        function: () -> Disposable
    ) {
        val subscription = function()

        // add returns false when the composite is already disposed (the disposable is then
        // disposed). In that case, and for an empty key, no key is stored.
        if (disposable.add(subscription) && by.isNotEmpty()) {
            disposablesByKey[by] = subscription
        }
    }

    /**
     * disposables lives until onDestroy and disposablesPaused until detachView; neither lifecycle
     * override clears disposablesNone.
     */
    val disposables = CompositeDisposable()
    val disposablesPaused = CompositeDisposable()
    val disposablesNone = CompositeDisposable()

    /**
     * Holds the last subscription made under each non-empty key.
     */
    private val disposablesByKey = mutableMapOf<String, Disposable>()

    fun Completable.subscriber(
        by: String = "",
        disposables: CompositeDisposable = disposablesPaused,
        error: ((t: Throwable) -> Unit)? = null,
        success: () -> Unit
    ) {
        // Calling subscriber twice with by = "load" disposes the first subscription before the
        // second one starts.
        disposeAndSubscribe(disposables, by) {
            this.subscribe(
                {
                    success()
                }, {
                    if (error != null) error(it) else errorHandler(it)
                }
            )
        }
    }

    fun <T> Maybe<T>.subscriber(
        by: String = "",
        disposables: CompositeDisposable = disposablesPaused,
        error: ((t: Throwable) -> Unit)? = null,
        success: (t: T) -> Unit
    ) {
        disposeAndSubscribe(disposables, by) {
            this.subscribe(
                {
                    success(it)
                }, {
                    if (error != null) error(it) else errorHandler(it)
                }
            )
        }
    }

    fun <T> Observable<T>.subscriber(
        by: String = "",
        disposables: CompositeDisposable = disposablesPaused,
        error: ((t: Throwable) -> Unit)? = null,
        success: (t: T) -> Unit
    ) {
        disposeAndSubscribe(disposables, by) {
            this.subscribe(
                {
                    success(it)
                }, {
                    if (error != null) error(it) else errorHandler(it)
                }
            )
        }
    }

    fun <T> Single<T>.subscriber(
        by: String = "",
        disposables: CompositeDisposable = disposablesPaused,
        error: ((t: Throwable) -> Unit)? = null,
        success: (t: T) -> Unit
    ) {
        disposeAndSubscribe(disposables, by) {
            this.subscribe(
                {
                    success(it)
                }, {
                    if (error != null) error(it) else errorHandler(it)
                }
            )
        }
    }

    /**
     * Has no error callback, so an error from the subject does not reach errorHandler.
     */
    fun <T> PublishSubject<T>.subscriber(
        by: String = "",
        disposables: CompositeDisposable = disposablesPaused,
        success: (t: T) -> Unit
    ) {
        disposeAndSubscribe(disposables, by) {
            this.subscribe {
                success(it)
            }
        }
    }

    /**
     * Removing the keyed disposable from this composite also disposes it. The key is dropped even
     * if the disposable belongs to another composite.
     */
    fun CompositeDisposable.disposeBy(by: String) {
        if (by.isNotEmpty()) {
            disposablesByKey[by]?.let {
                remove(it)
            }
            disposablesByKey.remove(by)
        }
    }

    private fun disposeAndSubscribe(
        disposable: CompositeDisposable,
        by: String,
        function: () -> Disposable
    ) {
        // Must run before function(), or the new subscription could be removed under its own key.
        disposable.disposeBy(by)
        addBy(disposable, by, function)
    }

    override fun detachView(view: V) {
        // clear disposes the contents but leaves the composite usable when the view attaches
        // again.
        disposablesPaused.clear()
        // Only the keys of what has just been released go; those of the disposables composite stay.
        disposablesByKey.values.removeAll { it.isDisposed }
        super.detachView(view)
    }

    override fun onDestroy() {
        // After dispose, later adds are disposed at once and addBy stores no key.
        disposables.apply {
            clear()
            dispose()
        }
        disposablesByKey.clear()
        super.onDestroy()
    }
}
