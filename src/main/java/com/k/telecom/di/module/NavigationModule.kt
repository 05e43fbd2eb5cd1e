/*
 * Provides two app-wide Cicerone instances, one unqualified and one qualified as the main tab.
 * Each Router and NavigatorHolder pair comes from the same Cicerone, so the qualifier on an
 * injection point decides which navigation stream it joins.
 */
package com.k.telecom.di.module

import com.k.telecom.di.annotation.AppTabRouterValue
import com.k.telecom.di.annotation.TabRouter
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

@Module
class NavigationModule {

    @Provides
    @Singleton
    fun provideRouter(cicerone: Cicerone<Router>): Router = cicerone.router

    @Provides
    @Singleton
    fun provideNavigatorHolder(cicerone: Cicerone<Router>): NavigatorHolder = cicerone.navigatorHolder

    /**
     * Dagger caches this as a singleton, so the unqualified Router and NavigatorHolder share one
     * instance.
     */
    @Provides
    @Singleton
    fun provideCicerone(): Cicerone<Router> = Cicerone.create()

    @Provides
    @TabRouter(AppTabRouterValue.MAIN)
    @Singleton
    fun provideRouterMainTab(
            @TabRouter(AppTabRouterValue.MAIN)
            cicerone: Cicerone<Router>
    ): Router {
        return cicerone.router
    }

    @Provides
    @TabRouter(AppTabRouterValue.MAIN)
    @Singleton
    fun provideNavigatorHolderMainTab(
            @TabRouter(AppTabRouterValue.MAIN)
            cicerone: Cicerone<Router>
    ): NavigatorHolder {
        return cicerone.navigatorHolder
    }

    /**
     * Distinct from the unqualified Cicerone; the qualifier keeps Dagger from mixing the two.
     */
    @Provides
    @TabRouter(AppTabRouterValue.MAIN)
    @Singleton
    fun provideCiceroneMainTab(): Cicerone<Router> {
        return Cicerone.create()
    }

}
