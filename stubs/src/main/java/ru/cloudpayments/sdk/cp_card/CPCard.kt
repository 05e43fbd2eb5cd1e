// Stand-in for the CloudPayments SDK's card helper (ru.cloudpayments.sdk.cp_card; billing, not rebuilt), written from this app's callers.
package ru.cloudpayments.sdk.cp_card

import android.util.Base64
import java.time.YearMonth

/**
 * A bank card as typed: number (spaces allowed), expiry "MM/yy" and CVV. The real SDK encrypts
 * the card with the processor's key, which is not available here; the stand-in cryptogram holds
 * no full number and no CVV.
 */
class CPCard(number: String, expDate: String, cvv: String) {
    private val number = number.filter { it.isDigit() }
    private val expDate = expDate.filter { it.isDigit() }

    /** The issuer prefix (first six digits), which identifies the card's type and bank. */
    val type: String
        get() = number.take(6)

    fun cardCryptogram(publicId: String): String {
        val masked = number.take(6) + "|" + number.takeLast(4) + "|" + expDate
        return Base64.encodeToString("$publicId|$masked".toByteArray(), Base64.NO_WRAP)
    }

    companion object {
        /** 13 to 19 digits passing the Luhn check. */
        @JvmStatic
        fun isValidNumber(number: String): Boolean {
            val digits = number.filter { it.isDigit() }
            if (digits.length !in 13..19 || digits.length != number.count { !it.isWhitespace() }) return false
            val sum = digits.reversed().mapIndexed { i, c ->
                val d = c - '0'
                if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
            }.sum()
            return sum % 10 == 0
        }

        /** "MM/yy" with a real month, not before the current month. */
        @JvmStatic
        fun isValidExpDate(expDate: String): Boolean {
            val digits = expDate.filter { it.isDigit() }
            if (digits.length != 4) return false
            val month = digits.take(2).toInt()
            if (month !in 1..12) return false
            val expiry = YearMonth.of(2000 + digits.takeLast(2).toInt(), month)
            return !expiry.isBefore(YearMonth.now())
        }
    }
}
