// Stand-in for the Moxy MVP library (com.arellomobile.mvp), written from this app's callers.
package com.arellomobile.mvp

/** Marks a presenter whose viewState is the generated `<View>$$State` of its view interface. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class InjectViewState
