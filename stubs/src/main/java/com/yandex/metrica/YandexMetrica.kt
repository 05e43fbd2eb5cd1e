// Stand-in for the analytics SDK (com.yandex.metrica): events are only logged; the SDK itself rejects the app's placeholder key.
package com.yandex.metrica

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

/** Analytics settings; only the API key is set by the app. */
class YandexMetricaConfig private constructor(val apiKey: String) {
    class Builder internal constructor(private val apiKey: String) {
        fun build() = YandexMetricaConfig(apiKey)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}

/** Logs the events that would be reported; events before activate are dropped. */
object YandexMetrica {
    private const val TAG = "Metrica"
    private var config: YandexMetricaConfig? = null

    /**
     * This stub only stores the config and logs it, whereas the real SDK starts its reporting and
     * sends data to AppMetrica.
     */
    @JvmStatic
    fun activate(context: Context, config: YandexMetricaConfig) {
        this.config = config
        Log.i(TAG, "activated for ${context.packageName}")
    }

    /** Logs each activity shown, as automatic screen tracking would report it. */
    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) = reportEvent("activity.resumed", mapOf("name" to activity.javaClass.simpleName))
            override fun onActivityPaused(activity: Activity) = reportEvent("activity.paused", mapOf("name" to activity.javaClass.simpleName))
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    @JvmStatic
    fun reportEvent(eventName: String) = reportEvent(eventName, emptyMap())

    @JvmStatic
    fun reportEvent(eventName: String, attributes: Map<String, Any>) {
        if (config == null) {
            Log.w(TAG, "not activated, event dropped: $eventName")
            return
        }
        Log.i(TAG, if (attributes.isEmpty()) eventName else "$eventName $attributes")
    }
}
