package com.k.telecom.di.annotation

import javax.inject.Qualifier

/**
 * Picks the Cicerone router (or holder) of one tab instead of the app-level one.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class TabRouter(val value: AppTabRouterValue)
