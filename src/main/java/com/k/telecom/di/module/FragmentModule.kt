/*
 * Gives each fragment-scoped component its own Cicerone for the shops tab and exposes that
 * instance's Router and NavigatorHolder, so commands sent through the router reach whichever
 * navigator is set on the holder.
 */
package com.k.telecom.di.module

import com.k.telecom.di.annotation.AppTabRouterValue
import com.k.telecom.di.annotation.FragmentScope
import com.k.telecom.di.annotation.TabRouter
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

@Module
class FragmentModule {

    @Provides
    @TabRouter(AppTabRouterValue.SHOPS)
    @FragmentScope
    fun provideRouterShops(
            @TabRouter(AppTabRouterValue.SHOPS)
            cicerone: Cicerone<Router>
    ): Router {
        return cicerone.router
    }

    @Provides
    @TabRouter(AppTabRouterValue.SHOPS)
    @FragmentScope
    fun provideNavigatorHolderShops(
            @TabRouter(AppTabRouterValue.SHOPS)
            cicerone: Cicerone<Router>
    ): NavigatorHolder {
        return cicerone.navigatorHolder
    }

    /**
     * A new Cicerone is created once per fragment scope, keeping the shops tab's navigation apart
     * from the singleton instances.
     */
    @Provides
    @TabRouter(AppTabRouterValue.SHOPS)
    @FragmentScope
    fun provideCiceroneShops(): Cicerone<Router> {
        return Cicerone.create()
    }

}
