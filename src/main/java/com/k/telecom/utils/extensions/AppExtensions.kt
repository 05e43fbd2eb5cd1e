/*
 * Collects app-wide helpers: Russian month names and day-count wording, RecyclerView holder
 * registration from a bind lambda, weekdays in locale order, window and status-bar tweaks, access
 * to the App and its DI component, Hawk persistence, multi-coloured text, metric reporting and
 * dp/px conversion. Typed lists are stored in Hawk under "listOf" plus the element class's simple
 * name. As a result, hawkEdit, hawkSave and hawkMutableListOf share one entry for the same T.
 * Localisation goes through the App.shared singleton, and metrics go to YandexMetrica and are
 * echoed to Timber.
 */
package com.k.telecom.utils.extensions

import android.app.Activity
import android.content.res.Resources
import android.os.Build
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.k.telecom.App
import com.k.telecom.data.AppInfo
import com.k.telecom.data.MetricTag
import com.k.telecom.data.user.UserSecure
import com.k.telecom.di.AppComponent
import com.orhanobut.hawk.Hawk
import com.tomasznajda.simplerecyclerview.SrvViewHolder
import com.tomasznajda.simplerecyclerview.adapter._base.BaseSrvAdapter
import com.yandex.metrica.YandexMetrica
import java.text.DateFormatSymbols
import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Locale
import kotlin.reflect.KClass
import timber.log.Timber

/**
 * Only getMonths is overridden, returning nominative Russian month names from January to December;
 * every other symbol comes from the default DateFormatSymbols.
 */
fun getBaseDateFormatSymbols(): DateFormatSymbols = object : DateFormatSymbols() {
    override fun getMonths(): Array<String> {
        return arrayOf(
            "Январь",
            "Февраль",
            "Март",
            "Апрель",
            "Май",
            "Июнь",
            "Июль",
            "Август",
            "Сентябрь",
            "Октябрь",
            "Ноябрь",
            "Декабрь"
        )
    }
}

/**
 * Numbers ending in 11–14 always take "дней". Otherwise a last digit of 1 takes "день", 2–4 take
 * "дня", and any other digit takes "дней". For example, 21 gives "21 день", 112 gives "112 дней"
 * and 23 gives "23 дня".
 */
fun Int.addDaysToNumber(): String {
    val lastTwoDigits = this % 100
    val lastDigit = lastTwoDigits % 10
    val builder = StringBuilder()
    if (lastTwoDigits in 11..14) {
        builder.append(this)
        builder.append(" дней")
    } else
        when (lastDigit) {
            1 -> {
                builder.append(this)
                builder.append(" день")
            }
            2, 3, 4 -> {
                builder.append(this)
                builder.append(" дня")
            }
            0, 5, 6, 7, 8, 9 -> {
                builder.append(this)
                builder.append(" дней")
            }
            else -> {
                builder.append(this)
                builder.append(" дней")
            }
        }
    return builder.toString()
}

/**
 * bind casts the item to ItemT without a check, so itemClass must match the items the adapter
 * sends to this layout. It then calls binder with the holder view and adapter position. When
 * action is given, bind passes a lambda that calls action with the item to clicker on the item
 * view, and does so again on every bind.
 */
@Suppress("UNCHECKED_CAST")
fun <ItemT : Any> BaseSrvAdapter.addViewHolder(
    itemClass: KClass<ItemT>,
    @LayoutRes layout: Int,
    binder: (holderView: View, item: ItemT, position: Int) -> Unit,
    action: ((ItemT) -> Unit)? = null
) {
    addViewHolder(itemClass, layout) { view ->
        object : RecyclerView.ViewHolder(view), SrvViewHolder {
            override fun bind(item: Any) {
                binder(itemView, item as ItemT, adapterPosition)
                action?.let { func ->
                    itemView.clicker { func(item) }
                }
            }
        }
    }
}

/**
 * Returns null when the list is empty or no unit has the id; otherwise returns the name of the
 * first match.
 */
fun findUnit(units: List<AppInfo.Unit>, id: Int): String? {
    val unit = units.find { it.id == id }
    return unit?.name
}

/**
 * Rotates the Monday-first DayOfWeek values to start at the locale's first day. For a Sunday-first
 * locale, ordinal 6 gives [SUNDAY] followed by MONDAY..SATURDAY.
 */
fun daysOfWeekFromLocale(): Array<DayOfWeek> {
    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    val daysOfWeek = DayOfWeek.values()
    if (firstDayOfWeek != DayOfWeek.MONDAY) {
        val rhs = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.lastIndex)
        val lhs = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
        return rhs + lhs
    }
    return daysOfWeek
}

fun Activity.fullScreenMode(isEnabled: Boolean) {
    if (isEnabled) window.setFlags(
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    )
    else window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
}

fun Activity.getApp(): App = application as App

fun Fragment.getApp(): App? = activity?.getApp()

fun Activity.getAppComponent(): AppComponent = getApp().appComponent

val Fragment.appComponent: AppComponent? get() = activity?.getAppComponent()

fun Window.getSoftInputMode(): Int {
    return attributes.softInputMode
}

/**
 * Runs block with the list as receiver, then stores that same list, so the saved value is its
 * state after block.
 */
inline fun <reified T : Any> List<T>.hawkEdit(block: List<T>.() -> Unit) {
    block()
    Hawk.put("listOf" + T::class.java.simpleName, this)
}

/**
 * Returns a new empty mutable list when nothing is stored under T's key.
 */
inline fun <reified T : Any> hawkMutableListOf(): List<T> =
    Hawk.get("listOf" + T::class.java.simpleName, mutableListOf<T>())

fun UserSecure.hawkSave() {
    Hawk.put(UserSecure::class.java.simpleName, this)
}

/**
 * Falls back to a default-constructed UserSecure when none has been saved.
 */
fun hawkUserSecure(): UserSecure =
    Hawk.get(UserSecure::class.java.simpleName, UserSecure())

inline fun <reified T : Any> List<T>.hawkSave() {
    Hawk.put("listOf" + T::class.java.simpleName, this)
}

fun localise(id: Int): String = App.shared.localise(id)

@JvmName("localiseRes") fun Int.localise(): String = localise(this)

/**
 * Joins the keys in map iteration order and colours each key's span with its value, moving an
 * offset forward by each key's length. For example, {"Hi ": red, "you": blue} gives "Hi you", with
 * 0–3 red and 3–6 blue.
 */
fun makeMultipleColour(map: Map<String, Int>): SpannableString {
    val words = ArrayList<String>()
    val colours = ArrayList<Int>()
    var result = ""
    for (pair in map) {
        result += pair.key
        words.add(pair.key)
        colours.add(pair.value)
    }
    val spannable = SpannableString(result)
    var index = 0
    for ((i, word) in words.withIndex()) {
        spannable.setSpan(
            ForegroundColorSpan(colours[i]),
            index,
            index + word.length,
            0
        )
        index += word.length
    }
    return spannable
}


fun sendMetric(
    tag: MetricTag,
    extendTag: String? = null,
    params: (() -> Map<String, Any>)? = null
) {
    // The event name is tag.value(), with ".extendTag" appended when extendTag is non-null.
    val finalMetricTag: String = if (extendTag != null) "${tag.value()}.$extendTag" else tag.value()
    params?.let { YandexMetrica.reportEvent(finalMetricTag, params.invoke()) } ?:
    YandexMetrica.reportEvent(finalMetricTag)
    // params is invoked a second time here for logging, so its map is built twice.
    Timber.d("tag: $finalMetricTag + params: ${params?.invoke()?.toString() ?: ""}")
}

fun Activity.setStatusBarColor(@ColorRes color: Int) {
    // The status-bar colour is only set on Lollipop and later; older versions keep their colour.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        window.statusBarColor = baseContext.getColorCompat(color)
    }
}

/**
 * Divides pixels by the system display density, so 300px at density 3 gives 100dp. The Int
 * versions truncate: 5px at density 2 gives 2.
 */
fun Float.toDp(): Float = (this / Resources.getSystem().displayMetrics.density)

fun Int.toDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()

fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
