package com.k.telecom.tools.biometric

/**
 * Outcome of one biometric prompt.
 */
sealed class AuthenticationResult {
    object Success : AuthenticationResult()

    /** A hint while the prompt stays open, e.g. a finger moved too fast. */
    object RecoverableError : AuthenticationResult()

    /** The prompt closed on an error; [code] is the platform's BIOMETRIC_ERROR_* value. */
    class UnrecoverableError(val code: Int) : AuthenticationResult()

    /**
     * Reached both from the negative button and from a system or user cancel.
     */
    object Cancelled : AuthenticationResult()

    /** A biometric was read but not recognised; the prompt stays open. */
    object Failure : AuthenticationResult()
}
