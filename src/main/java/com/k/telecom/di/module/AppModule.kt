/*
 * Dagger bindings for two app-wide singletons: one shared DataStash instance and a SmartLocation
 * helper built from the injected Context.
 */
package com.k.telecom.di.module

import android.content.Context
import com.k.telecom.data.DataStash
import dagger.Module
import dagger.Provides
import io.nlopez.smartlocation.SmartLocation
import javax.inject.Singleton

@Module
class AppModule {

    @Provides
    @Singleton
    fun provideDataStash(): DataStash = DataStash()

    @Provides
    @Singleton
    fun provideSmartLocation(context: Context): SmartLocation {
        return SmartLocation.with(context)
    }

}
