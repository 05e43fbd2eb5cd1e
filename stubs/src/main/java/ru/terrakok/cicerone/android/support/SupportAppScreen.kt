// Stand-in for the Cicerone navigation library (ru.terrakok.cicerone), written from this app's callers.
package ru.terrakok.cicerone.android.support

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import ru.terrakok.cicerone.Screen

/** A screen shown either as a fragment or, when it gives an intent, as another activity. */
abstract class SupportAppScreen : Screen() {
    open fun getFragment(): Fragment? = null

    open fun getActivityIntent(context: Context): Intent? = null
}
