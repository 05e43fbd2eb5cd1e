// Stand-in for the CloudPayments SDK's 3-D Secure listener (ru.cloudpayments.sdk.three_ds), written from this app's callers.
package ru.cloudpayments.sdk.three_ds

/** Receives the outcome of a 3-D Secure check: md and paRes on success, the page on failure. */
interface ThreeDSDialogListener {
    fun onAuthorizationCompleted(md: String, paRes: String)

    fun onAuthorizationFailed(html: String)
}
