// Stand-in for the Anko helpers (org.jetbrains.anko), written from this app's callers.
package org.jetbrains.anko

import android.graphics.drawable.ColorDrawable
import android.view.View

/** The background colour; reads the colour of a plain colour background, else 0. */
var View.backgroundColor: Int
    get() = (background as? ColorDrawable)?.color ?: 0
    set(value) = setBackgroundColor(value)

/** Sets the background from a resource; a view does not keep the id, so it cannot be read back. */
var View.backgroundResource: Int
    get() = throw UnsupportedOperationException("backgroundResource can only be set")
    set(value) = setBackgroundResource(value)

/** The child view with [id]; throws when there is none. */
inline fun <reified T : View> View.find(id: Int): T =
    findViewById(id) ?: throw IllegalArgumentException("No view with id $id")
