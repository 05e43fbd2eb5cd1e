/*
 * Extension helpers for turning raw strings, numbers and dates into display or server formats. The
 * phone helpers all go through clearPhoneNumber, which strips a leading country prefix and
 * punctuation down to bare digits. The mask and pretty-print functions then slice fixed positions
 * of that digit string. JSON parsing returns null or an empty list instead of throwing, while date
 * parsing throws.
 */
package com.k.telecom.utils.extensions

import android.text.Editable
import android.text.format.DateUtils
import android.util.Patterns
import com.google.gson.Gson
import com.k.telecom.R
import com.k.telecom.ui.dialogs.message.WebMessage
import java.lang.reflect.Type
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Drops "+7"/"+8" or a bare leading "7"/"8", then removes dashes, spaces and brackets, e.g. "+7
 * (912) 345-67-89" becomes "9123456789".
 */
fun String.clearPhoneNumber(): String {
    return if (length > 0) {
        when {
            startsWith("+") -> {
                when {
                    startsWith("+7") || startsWith("+8") -> {
                        substring(2, length)
                    }
                    else -> {
                        this
                    }
                }
            }
            startsWith("7") || startsWith("8") -> {
                substring(1, length)
            }
            else -> {
                this
            }
        }.replace("-", " ").replace(" ", "").replace("(", "").replace(")", "")
    } else {
        replace("-", " ").replace(" ", "").replace("(", "").replace(")", "")
    }
}


/**
 * Treats the value as megabytes, e.g. 1536.0 gives 1.5 to "ГБ" and 500.0 gives 500.0 to "МБ".
 */
fun Double.convertToGb(): Pair<Double, String> {
    if (this >= 1024) {
        return ((this / 1024).let { String.format("%.1f", it).replace(",", ".").toDouble() } to "ГБ")
    }

    return this to "МБ"
}


fun Int.convertToGb(): Pair<Double, String> {
    return this.toDouble().convertToGb()
}

fun String.convertToGb(): Pair<Double, String> {
    return this.toInt().convertToGb()
}

/**
 * Whole values lose the ".0" (3.0 becomes "3"), others are rounded to one decimal, e.g. 2.75
 * becomes "2.8".
 */
fun Double.formatConsumable(): String {
    return if (this % 1 == 0.0) {
        this.toString().substringBefore(".")
    } else {
        "%.1f".format(this) //оставляем только одно значение после точки
    }
}

fun Date.formatDay(): String {
    return if(DateUtils.isToday(time)) localise(R.string.today).toLowerCase(Locale.getDefault())
    else if(DateUtils.isToday(time + DateUtils.DAY_IN_MILLIS)) localise(R.string.yesterday).toLowerCase(Locale.getDefault())
    else string("dd.MM")
}

fun String.formatMoneyValue(): String {
    // The ru-RU symbols give a comma decimal separator and space grouping, e.g. "1234567.5"
    // becomes "1 234 567,50".
    val decimalFormat = DecimalFormat("#,###,##0.00", DecimalFormatSymbols.getInstance(Locale("ru", "RU")))
    val formatted = decimalFormat.format(this.toDouble())
    // The grouping separator is a no-break space, so it becomes a plain space.
    return Regex("\u00A0").replace(formatted, " ")
}

fun String.formatPhoneForServer(): String {
    return clearPhoneNumber()
}

fun String.formatPhoneNumberWithPlus(): String {
    return "+7 ${formatPhoneNumberWithoutPlus()}"
}

fun String.formatPhoneNumberWithoutPlus(): String {
    return clearPhoneNumber().let {
        // Anything that is not exactly 10 digits after cleaning yields an empty string rather than
        // a partial format.
        if (it.length == 10) {
            String.format("(%s) %s-%s-%s", it.substring(0, 3), it.substring(3, 6), it.substring(6, 8), it.substring(8, 10))
        } else {
            ""
        }
    }
}

fun String.formatPhoneToMask(): String {
    // With ten digits, "+79123456789" becomes "+7 (912) ***-**-89". Fewer than eight digits make
    // substring throw.
    return "+7${clearPhoneNumber()}".let {
        String.format("%s (%s) %s-%s",
                it.substring(0, 2),
                it.substring(2, 5),
                "***-**",
                it.substring(10, it.length)
        )
    }
}


/**
 * Any Gson failure, including malformed JSON, becomes null.
 */
fun <T> String.fromJson(itemClass: Class<T>): T? = try {
    Gson().fromJson(this, itemClass)
} catch (exception: Exception) {
    null
}

/**
 * Failure yields an empty list, so callers cannot tell bad JSON from an empty array.
 */
fun <T> String.fromJson(type: Type): ArrayList<T> = try {
    Gson().fromJson(this, type)
} catch (exception: Exception) {
    arrayListOf()
}

/**
 * Keeps each item of this list that matches at least one item of second, preserving order and
 * duplicates; costs one predicate call per pair in the worst case.
 */
fun <T, U> List<T>.intersect(second: List<U>, filterPredicate: (T, U) -> Boolean): List<T> {
    val list = mutableListOf<T>()
    this.forEach { itemFirst ->
        if(second.any{itemSecond -> filterPredicate(itemFirst, itemSecond)}) {
            list.add(itemFirst)
        }
    }
    return list
}

fun String.replaceCharByIndex(index: Int, ch: Char): String {
    // An index outside the string throws from the array write.
    return toCharArray().also { it[index] = ch }.let { String(it) }
}




fun Date.string(pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
    val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    return dateFormat.format(this)
}

fun String.toDate(pattern: String = "yyyy-MM-dd HH:mm:ss"): Date {
    val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    // parse itself throws ParseException on unparsable text; the elvis only covers a null result.
    return dateFormat.parse(this) ?: throw WebMessage.PARSE()
}

fun String.toEditable() = Editable.Factory.getInstance()!!.newEditable(this)!!

val String.isValidEmail: Boolean get() = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Removes all whitespace first, so "1 000" gives 1000; null input or a non-number gives null.
 */
fun String?.trimToInt(): Int? = this?.replace(Regex("\\s+"),"")?.toIntOrNull()
fun String?.trimToLong(): Long? = this?.replace(Regex("\\s+"),"")?.toLongOrNull()
