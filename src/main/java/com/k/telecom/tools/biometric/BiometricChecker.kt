/*
 * Picks the check by API level, newest first. hasBiometrics is read anew on every access, so an
 * enrolment made while the app runs is seen at once.
 */
package com.k.telecom.tools.biometric

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Build

/**
 * Tells whether the device can authenticate with an enrolled biometric, through the platform's
 * BiometricManager (API 29+) or FingerprintManager (API 28, where the prompt already exists).
 */
class BiometricChecker private constructor(private val context: Context) {

    val hasBiometrics: Boolean
        get() = when {
            // From API 30, only BIOMETRIC_WEAK is asked for. A missing service yields null, which
            // never equals success, so the result is false.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                context.getSystemService(BiometricManager::class.java)
                    ?.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                @Suppress("DEPRECATION")
                context.getSystemService(BiometricManager::class.java)
                    ?.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ->
                @Suppress("DEPRECATION")
                context.getSystemService(FingerprintManager::class.java)
                    ?.let { it.isHardwareDetected && it.hasEnrolledFingerprints() } == true
            else -> false
        }

    companion object {
        /**
         * Keeps the application Context, so a stored instance holds no activity.
         */
        fun getInstance(context: Context) = BiometricChecker(context.applicationContext)
    }
}
