/*
 * Wraps one platform BiometricPrompt attempt. authenticate builds the prompt with a title and a
 * cancel button, then maps each platform callback, and the negative button, onto an
 * AuthenticationResult. Every callback runs on the main executor of the fragment's context, so the
 * receiver may touch views.
 */
package com.k.telecom.tools.biometric

import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.CancellationSignal
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.k.telecom.R

/**
 * Shows the platform biometric prompt over [fragment] and reports each outcome to [callback].
 * Below API 28 there is no prompt, so the attempt ends as an unrecoverable HW_UNAVAILABLE error.
 */
class Authenticator(
    private val fragment: Fragment,
    private val callback: (AuthenticationResult) -> Unit
) {

    fun authenticate() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            callback(AuthenticationResult.UnrecoverableError(BiometricPrompt.BIOMETRIC_ERROR_HW_UNAVAILABLE))
            return
        }
        // requireContext throws if the fragment is not attached, so call authenticate only while
        // it is.
        val context = fragment.requireContext()
        val executor = ContextCompat.getMainExecutor(context)
        BiometricPrompt.Builder(context)
            .setTitle(context.getString(R.string.biometric_title))
            .setNegativeButton(context.getString(R.string.biometric_cancel), executor) { _, _ ->
                callback(AuthenticationResult.Cancelled)
            }
            .build()
            .authenticate(CancellationSignal(), executor, object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult?) {
                    callback(AuthenticationResult.Success)
                }

                // Comes once per unrecognised try while the prompt stays open, so the callback may
                // get Failure several times before a final result.
                override fun onAuthenticationFailed() {
                    callback(AuthenticationResult.Failure)
                }

                override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?) {
                    callback(AuthenticationResult.RecoverableError)
                }

                // Both cancel codes map to Cancelled, the same as the negative button. Any other
                // code, such as a lockout, ends as an UnrecoverableError carrying that code.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                    callback(
                        if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_CANCELED ||
                            errorCode == BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED
                        ) AuthenticationResult.Cancelled
                        else AuthenticationResult.UnrecoverableError(errorCode)
                    )
                }
            })
    }
}
