// Stand-in for the Anko helpers (org.jetbrains.anko), written from this app's callers.
package org.jetbrains.anko

import android.view.View

/** Named for the app's import of it; calls on a View reach View's own setBackgroundColor. */
fun View.setBackgroundColor(color: Int) = setBackgroundColor(color)
