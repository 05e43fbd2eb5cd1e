package com.k.telecom.di.annotation

import javax.inject.Scope

/**
 * One instance per FragmentComponent, that is per fragment.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
