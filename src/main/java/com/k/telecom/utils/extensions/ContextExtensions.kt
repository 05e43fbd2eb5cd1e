/*
 * Context helpers for resources, toasts, and launching settings screens or web pages. Colors and
 * drawables go through ContextCompat. localise reads strings through a context built from a copy
 * of the current configuration. openInBrowser uses getColorCompat for the Custom Tab toolbar.
 */
package com.k.telecom.utils.extensions

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.k.telecom.R
import com.k.telecom.tools.biometric.BiometricChecker
import timber.log.Timber

fun Context.getColorCompat(@ColorRes color: Int): Int {
    return ContextCompat.getColor(this, color)
}

fun Context.getDrawableCompat(@DrawableRes drawable: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawable)
}

fun Context.isFingerprintAvailable() = BiometricChecker.getInstance(this).hasBiometrics

fun Context.localise(@StringRes id: Int): String {
    // The copied configuration keeps the current locale. If the derived context or its resources
    // are missing, the string comes from this context's own resources.
    val configurationContext = createConfigurationContext(Configuration(resources.configuration))
    return configurationContext?.resources?.getString(id) ?: resources.getString(id)
}

fun Context.openAppSystemSettings() {
    startActivity(Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A "package" URI naming this app opens its own details page in system settings.
        data = Uri.fromParts("package", packageName, null)
    })
}

fun Context.openInBrowser(url: String) {

    // A bad URL or a failed launch is only logged at debug level through Timber, so the user sees
    // nothing happen.
    try {
        val uri = Uri.parse(url)
        val customTabsIntent = CustomTabsIntent.Builder()
            .setToolbarColor(getColorCompat(R.color.colorPrimary))
            .build()

        customTabsIntent.launchUrl(this, uri)
    } catch (e: Exception) {
        Timber.d(e)
    }
}

fun Context.openSystemSettings() {
    startActivity(Intent().apply {
        action = Settings.ACTION_SETTINGS
    })
}

fun Context.toast(@StringRes resource: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, resource, duration).show()
}

fun Context.toast(text: String?, duration: Int = Toast.LENGTH_SHORT) {
    // A null text shows an empty toast instead of failing.
    Toast.makeText(this, text ?: "", duration).show()
}
