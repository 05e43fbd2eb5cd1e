package com.k.telecom.data

enum class MetricParamValue {
    ERROR_DIALOG;

    /**
     * Lowercase value used in metric maps; add a branch here for each new constant.
     */
    fun value(): String {
        // The when has no else, so a new constant without its branch does not compile.
        return when (this) {
            ERROR_DIALOG -> "error_dialog"
        }
    }
}
