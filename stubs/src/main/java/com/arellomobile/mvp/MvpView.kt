// Stand-in for the Moxy MVP library (com.arellomobile.mvp), written from this app's callers.
package com.arellomobile.mvp

/** Marker for the views that presenters drive through their view state. */
interface MvpView
