/*
 * Root Dagger graph, built once from the application Context. It injects the App and activities,
 * and it hands out the OkHttpClient and the factory for per-fragment subcomponents.
 */
package com.k.telecom.di

import android.content.Context
import com.k.telecom.App
import com.k.telecom.di.module.AppModule
import com.k.telecom.di.module.NavigationModule
import com.k.telecom.di.module.NetworkModule
import com.k.telecom.ui.base.BaseActivity
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import okhttp3.OkHttpClient

/**
 * App-wide graph; fragments get theirs through fragmentComponent().
 */
@Singleton
@Component(modules = [AppModule::class, NetworkModule::class, NavigationModule::class])
interface AppComponent {

    fun fragmentComponent(): FragmentComponent.Factory

    fun okHttpClient(): OkHttpClient

    fun inject(app: App)

    fun inject(activity: BaseActivity)

    @Component.Factory
    interface Factory {
        // This Context is bound unqualified for every module.
        fun create(@BindsInstance context: Context): AppComponent
    }
}
