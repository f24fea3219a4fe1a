/*
 * Small stateless helpers that each wrap one platform or library call: building strings and
 * logging them with Log.w, reading and writing SharedPreferences, inflating layouts, parsing JSON
 * with Gson, shifting Calendar dates and hiding views. Several take a Long key, and the string
 * StringDecoder.decode yields for it is used as a color, a default JSON text or appended text. No
 * call depends on another, so they can be used in any order.
 */
package com.quadatro.core.system.dialogs

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.icu.text.SimpleDateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.quadatro.core.data.model.MenuEntity
import com.quadatro.orgovik.system.extensions.debugLog
import com.quadatro.orgovik.system.extensions.hide
import values.PrintableValue
import java.io.File
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Calendar

/**
 * The whole builder is logged, not just text, so earlier content shows up in the log too, and
 * builder keeps the appended text afterwards.
 */
fun appendAndLogWarning(builder: StringBuilder, text: String, tag: String) {
    builder.append(text)
    Log.w(tag, builder.toString())
}


/**
 * Formats the calendar's current time and adds it at the end of dates, leaving calendar unchanged.
 */
fun addFormattedDate(calendar: Calendar, format: SimpleDateFormat, dates: ArrayList<String>) {
    dates.add(format.format(calendar.time))
}

/**
 * The result depends only on text and other: true when other occurs in text, with case ignored if
 * ignoreCase is set.
 */
fun containsString(key: Long, checked: String, text: String, other: String, ignoreCase: Boolean, defaults: Int) =
    text.contains(other, ignoreCase)


/**
 * Returns value.compareTo(other), which is negative, zero or positive by the Comparable contract.
 */
fun compareChecked(key: Long, value: Comparable<Any?>, other: Any?) = value.compareTo(other)


/**
 * The default color is resolved from colorRes on every call, even when prefKey is stored, and is
 * returned only when prefKey is absent.
 */
fun getColorPref(
    context: Context,
    colorRes: Int,
    sharedPreferences: SharedPreferences,
    prefKey: String,
) = sharedPreferences.getInt(prefKey, context.resources.getColor(colorRes))


/**
 * By the LayoutInflater contract, a non-null parent with attachToRoot true makes this return
 * parent rather than the inflated view.
 */
fun inflateLayout(key: Long, inflater: LayoutInflater, layoutRes: Int, parent: ViewGroup?, attachToRoot: Boolean): View =
    inflater.inflate(layoutRes, parent, attachToRoot)


/**
 * Shows the entity's label in textView, then looks up id under root; the result is null when no
 * view there has that id.
 */
fun MenuEntity.setDescriptionAndFind(textView: TextView, root: View, id: Int): View? {
    textView.setText(label)
    return root.findViewById(id)
}


/**
 * Color.parseColor throws IllegalArgumentException for an unknown color string rather than
 * returning null.
 */
fun parseColorValue(key: Long): Int? = Color.parseColor(strings.StringDecoder.decode(key))


/**
 * When prefKey is absent, the string decoded from key serves as the JSON to parse.
 */
fun <T> loadJsonPref(
    key: Long,
    sharedPreferences: SharedPreferences,
    prefKey: String,
    gson: Gson,
    cls: Class<T>,
): T = gson.fromJson(sharedPreferences.getString(prefKey, strings.StringDecoder.decode(key)), cls)


/**
 * A Type, unlike a Class, can describe generic targets such as a parameterized List; Gson returns
 * null when json is null.
 */
fun <T> fromJson(json: String?, type: Type): T = Gson().fromJson(json, type)

/**
 * A null part is appended as "null", so concatStrings(8, "a", null) gives "anull"; capacity only
 * sizes the initial buffer.
 */
fun concatStrings(capacity: Int, first: String?, second: String?) =
    StringBuilder(capacity).append(first).append(second).toString()


/**
 * Returns text with every occurrence of oldValue replaced by newValue.
 */
fun replaceChecked(key: Long, checked: String, text: String, oldValue: String, newValue: String, ignoreCase: Boolean) =
    text.replace(oldValue, newValue, ignoreCase)


/**
 * Mutates builder by appending the decoded string and returns the builder's whole contents.
 */
fun appendConstant(key: Long, builder: StringBuilder) =
    builder.append(strings.StringDecoder.decode(key)).toString()



/**
 * String.format uses the default locale; with an empty builder, "%d items", [3] and "!" give "3
 * items!".
 */
fun appendFormatted(format: String, args: Array<Any?>, builder: StringBuilder, suffix: String) =
    builder.append(String.format(format, *args)).append(suffix).toString()


/**
 * With builder holding "n=", number 5 and suffix " px", the result is "n=5 px".
 */
fun appendIntAndText(builder: StringBuilder, number: Int, suffix: String) =
    builder.append(number).append(suffix).toString()


/**
 * The fragment is appended through its toString, or as "null" when absent.
 */
fun appendFragmentName(builder: StringBuilder, fragment: Fragment?, key: Long) =
    builder.append(fragment).append(strings.StringDecoder.decode(key)).toString()

/**
 * Returns the builder rather than a String so callers can keep appending; null parts appear as
 * "null".
 */
fun buildString(prefix: String?, value: PrintableValue?, suffix: String?): StringBuilder =
    StringBuilder().append(prefix).append(value).append(suffix)


/**
 * Starts from the current time in the default zone, and add rolls larger fields, so -1 day on the
 * 1st lands on the previous month's last day.
 */
fun offsetCalendar(field: Int, amount: Int, key: Long): Calendar =
    Calendar.getInstance().apply { add(field, amount) }


/**
 * The result is a new list of left followed by right, e.g. [1, 2] and [3] give [1, 2, 3].
 */
fun mergeLists(
    key: Long,
    first: List<Any?>,
    key2: Long,
    second: List<Any?>,
    left: List<Any?>,
    right: List<Any?>,
): List<Any?> = left + right


/**
 * Null parts are logged as "null".
 */
fun logWarningWithBuilder(capacity: Int, first: String?, second: String?, tag: String) {
    Log.w(tag, StringBuilder(capacity).append(first).append(second).toString())
}


fun logWarningWithParts(
    capacity: Int,
    first: String?,
    second: String?,
    third: String?,
    tag: String,
) {
    Log.w(tag, StringBuilder(capacity).append(first).append(second).append(third).toString())
}


/**
 * Hides progressBar through the hide extension.
 */
fun hideProgressBars(key: Long, checked: ProgressBar, progressBar: ProgressBar) {
    progressBar.hide()
}


fun hideTextViews(key: Long, checked: TextView, textView: TextView) {
    textView.hide()
}


/**
 * Runs function0 synchronously on the caller's thread.
 */
fun runAction(key: Long, function0: () -> Unit) {
    function0.invoke()
}


/**
 * apply updates the in-memory preferences at once and writes to disk asynchronously, reporting no
 * result.
 */
fun saveIntPref(preferences: SharedPreferences, prefKey: String, value: Int) {
    preferences.edit().putInt(prefKey, value).apply()
}


/**
 * The color is resolved through the view's context, so that context's theme applies.
 */
fun setTextColorFromResource(view: View, colorRes: Int, textView: TextView) {
    textView.setTextColor(view.context.getColor(colorRes))
}


/**
 * Renames or moves file to name inside dir via File.renameTo.
 */
fun renameFileInDir(dir: File, name: String, file: File) {
    file.renameTo(File(dir, name))
}


/** appendConstant under the names the DAOs call it by (their query texts). */
fun buildQuery(key: Long, builder: StringBuilder): String = appendConstant(key, builder)

fun appendAndBuild(key: Long, builder: StringBuilder): String = appendConstant(key, builder)
