// Stand-in for the CloudPayments SDK's 3-D Secure dialog (ru.cloudpayments.sdk.three_ds; billing, not rebuilt): the bank check always fails.
package ru.cloudpayments.sdk.three_ds

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Would show the bank's 3-D Secure page; no bank is reachable here, so it says so and, when
 * closed, reports a failed authorization to the activity's [ThreeDSDialogListener] (unpaid).
 */
class ThreeDsDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(MESSAGE)
            .setPositiveButton(android.R.string.ok, null)
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? ThreeDSDialogListener)?.onAuthorizationFailed(MESSAGE)
    }

    companion object {
        private const val MESSAGE = "Проверка 3-D Secure недоступна"

        @JvmStatic
        fun newInstance(acsUrl: String, transactionId: String, paReq: String) = ThreeDsDialogFragment().apply {
            arguments = Bundle().apply {
                putString("acs_url", acsUrl)
                putString("md", transactionId)
                putString("pa_req", paReq)
            }
        }
    }
}
