/*
 * Provides one app-wide event bus: each published object goes to every current subscriber, and a
 * PublishSubject keeps nothing, so late subscribers miss earlier events.
 */
package com.k.telecom.utils

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RxBus @Inject constructor() {
    @JvmField
    val publishSubject: PublishSubject<Any> = PublishSubject.create()

    fun publish(message: Any) {
        publishSubject.onNext(message)
    }

    /**
     * Delivery continues until the returned Disposable is disposed.
     */
    fun subscribe(action: Consumer<Any>): Disposable {
        return publishSubject.subscribe(action)
    }
}
