package com.k.telecom.di.annotation

import javax.inject.Qualifier

/**
 * The Context of the fragment's own component, as opposed to the application Context.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentContext
