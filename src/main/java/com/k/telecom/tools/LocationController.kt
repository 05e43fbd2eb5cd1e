/*
 * Gets the device's current position once as an RxJava Maybe of LatLng, using SmartLocation's
 * single-fix request. The Maybe succeeds with the first fix, or completes empty if none arrives
 * within ten seconds. Subscription and delivery both happen on the Android main thread.
 */
package com.k.telecom.tools

import com.google.android.gms.maps.model.LatLng
import io.nlopez.smartlocation.SmartLocation
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationController @Inject constructor(
    private var smartLocation: SmartLocation
) {

    fun myCoordinate(): Maybe<LatLng> = Maybe.create<LatLng>({ emitter ->
        smartLocation.location().oneFix().start {
            val userLatLng = LatLng(
                it.latitude,
                it.longitude
            )
            // On a Maybe, onSuccess already ends the stream, so the following onComplete has no
            // effect.
            emitter.onSuccess(userLatLng)
            emitter.onComplete()
        }
        // Ending the subscription (a fix, or the timeout) stops the location request.
        emitter.setCancellable { smartLocation.location().stop() }
    })
        // on timeout the Maybe completes without a value
        .timeout(10L, TimeUnit.SECONDS, MaybeSource<LatLng> { it.onComplete() })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(AndroidSchedulers.mainThread())


    sealed class Error(val text: String) : kotlin.Exception(text) {
        class NoCoordinate: Error("Невозможно получить текущие координаты")
    }
}
