/*
 * Sets up process-wide services when the application starts. MultiDex is installed in
 * attachBaseContext. Then onCreate publishes the instance, plants a debug logging tree,
 * initializes Hawk storage, injects dependencies, sets Roboto Regular as the default font through
 * ViewPump, and activates YandexMetrica with activity auto-tracking. The AppComponent is created
 * lazily on first read, normally at the inject call.
 */
package com.k.telecom

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import com.k.telecom.di.AppComponent
import com.k.telecom.di.AppComponentHolder
import com.orhanobut.hawk.Hawk
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import timber.log.Timber

class App : Application(), AppComponentHolder {

    override val appComponent: AppComponent by lazy { createAppComponent(this) }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This must run here, before onCreate, so classes in secondary dex files can be loaded by
        // the steps that follow.
        MultiDex.install(this)
    }


    override fun onCreate() {
        super.onCreate()
        // This is assigned first so code reached from the later steps can use App.shared. Reading
        // it before onCreate throws, because it is lateinit.
        shared = this

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        Timber.plant(Timber.DebugTree())

        Hawk.init(applicationContext).build()

        appComponent.inject(this)

        ViewPump.init(ViewPump.builder()
                .addInterceptor(CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build())

        val config =
                YandexMetricaConfig.newConfigBuilder("YOUR_YANDEX_METRICA_API_KEY")
                        .build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)

    }

    companion object {
        lateinit var shared: App
            private set
    }
}
