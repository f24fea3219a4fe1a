/*
 * Static helpers for views, dialogs, Room queries, bundles, JSON and text building, each used by
 * other classes as a one-call step. Most text helpers append values and StringDecoder texts to a
 * caller's StringBuilder in a fixed order, and some return the builder's whole contents. Others
 * acquire and bind a pooled Room query, inflate a layout, test a bundle key or map a float
 * linearly. The later members forward to earlier ones, or to AppUtils, under other names, so a
 * change to a base helper reaches every name that forwards to it.
 */
package app.helpers

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomSQLiteQuery

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.quadatro.orgovik.system.extensions.show

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

import com.github.mikephil.charting.data.Entry

import strings.StringDecoder

object ViewHelpers {

    @JvmStatic
    fun acquireQueryWithLong(messageId: Long, sqlId: Long, argCount: Int, index: Int, value: Long): RoomSQLiteQuery {
        // The slot is marked as a long and holds the value. An index outside the slots throws.
        val query = RoomSQLiteQuery.acquire(StringDecoder.decode(sqlId), argCount)
        // bindLong counts slots from 1, so with argCount 2 the valid indexes are 1 and 2; the
        // other slots stay unbound until the caller fills them.
        query.bindLong(index, value)
        return query
    }

    @JvmStatic
    fun appendListThenText(builder: StringBuilder, list: List<*>?, textId: Long) {
        builder.append(list)
        builder.append(StringDecoder.decode(textId))
    }

    @JvmStatic
    fun bundleContainsKey(messageId: Long, bundle: Bundle, type: Class<*>, keyId: Long): Boolean {
        // The class loader is set first so that containsKey, which unparcels the bundle, can load
        // custom Parcelable classes; the bundle keeps this loader afterwards.
        bundle.classLoader = type.classLoader
        return bundle.containsKey(StringDecoder.decode(keyId))
    }

    @JvmStatic
    fun scaleDown(value: Float, offset: Float, divisor: Float, base: Float): Float {
        // Maps linearly: value 10, offset 2, divisor 4 and base 1 give 3. A zero divisor gives
        // Infinity or NaN under float rules instead of throwing.
        return (value - offset) / divisor + base
    }

    @JvmStatic
    fun scaleUp(value: Float, offset: Float, factor: Float, base: Float): Float {
        // Value 10, offset 2, factor 4 and base 1 give (10 - 2) * 4 + 1 = 33.
        return (value - offset) * factor + base
    }

    @JvmStatic
    fun combineLongHash(value: Long, start: Int, mul: Int): Int {
        // Long.hashCode() xors the upper and lower 32 bits, so a value that is not negative and
        // fits in 32 bits hashes to itself: value 3, start 10 and mul 31 give 403.
        return (value.hashCode() + start) * mul
    }

    @JvmStatic
    fun showAndFindView(messageId: Long, view: View, shownView: View, id: Int): View? {
        // shownView goes to the show extension before the lookup, and the lookup searches under
        // view, not under shownView.
        shownView.show()
        return view.findViewById<View>(id)
    }

    @JvmStatic
    fun inflateFromParent(messageId: Long, parent: ViewGroup, layoutId: Int, root: ViewGroup?, attach: Boolean): View {
        // The inflater comes from the parent's context. When attach is true and root is not null,
        // inflate adds the new views to root and returns root rather than the inflated view.
        return LayoutInflater.from(parent.context).inflate(layoutId, root, attach)
    }

    @JvmStatic
    fun inflate(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attach: Boolean): View {
        return LayoutInflater.from(parent.context).inflate(layoutId, root, attach)
    }

    @JvmStatic
    fun parseJson(json: String?): JsonElement {
        // A new Gson is created on each call; malformed JSON makes Gson throw JsonSyntaxException.
        return Gson().fromJson(json, JsonElement::class.java)
    }

    @JvmStatic
    fun textForFragment(messageId: Long, fragment: FragmentManager, textId: Long): String {
        return StringDecoder.decode(textId)
    }

    @JvmStatic
    fun appendTwoLabeledAndBuild(firstId: Long, textBuilder: StringBuilder, first: Entry?, secondId: Long, second: Entry?): String {
        // The order is label, first, label, second; a null Entry prints as null.
        textBuilder.append(StringDecoder.decode(firstId))
        textBuilder.append(first)
        textBuilder.append(StringDecoder.decode(secondId))
        textBuilder.append(second)
        return textBuilder.toString()
    }

    @JvmStatic
    fun appendRecyclerInfoAndBuild(view: RecyclerView, textBuilder: StringBuilder): String {
        // A null adapter or layout manager prints as null through the string template.
        textBuilder.append(" $view, adapter:${view.adapter}, layout:${view.layoutManager}, context:${view.context}")
        return textBuilder.toString()
    }

    @JvmStatic
    fun concatTwoInts(first: String?, firstValue: Int, second: String?, secondValue: Int): String {
        // Null texts print as null, so concatTwoInts("a", 1, null, 2) gives "a1null2".
        return first + firstValue + second + secondValue
    }

    @JvmStatic
    fun concatTwoIntsWithSuffix(first: String?, firstValue: Int, second: String?, secondValue: Int, suffix: String?): String {
        return first + firstValue + second + secondValue + suffix
    }

    @JvmStatic
    fun concatFive(first: String?, second: String?, third: String?, fourth: String?, fifth: String?): String {
        return first + second + third + fourth + fifth
    }

    @JvmStatic
    fun appendIntAndBuild(textBuilder: StringBuilder, value: Int, last: Char): String {
        textBuilder.append(value)
        // Returns the builder's whole contents, including everything appended before this call.
        textBuilder.append(last)
        return textBuilder.toString()
    }

    @JvmStatic
    fun appendLongAndBuild(textBuilder: StringBuilder, value: Long, last: Char): String {
        textBuilder.append(value)
        textBuilder.append(last)
        return textBuilder.toString()
    }

    @JvmStatic
    fun appendValueCharAndBuild(textBuilder: StringBuilder, value: String?, last: Char): String {
        textBuilder.append(value as Any?)
        textBuilder.append(last)
        return textBuilder.toString()
    }

    @JvmStatic
    fun newBuilder(text: String?): StringBuilder {
        return StringBuilder().append(text)
    }

    @JvmStatic
    fun newBuilderWithInt(prefix: String?, value: Int, suffix: String?): StringBuilder {
        return StringBuilder().append(prefix).append(value).append(suffix)
    }

    @JvmStatic
    fun newBuilderWithLong(prefix: String?, value: Long, suffix: String?): StringBuilder {
        return StringBuilder().append(prefix).append(value).append(suffix)
    }

    @JvmStatic
    fun newBuilderOfTwo(first: String?, second: String?): StringBuilder {
        return StringBuilder().append(first).append(second)
    }

    @JvmStatic
    fun newListFor(messageId: Long, list: List<*>): ArrayList<Any?> {
        return ArrayList()
    }

    @JvmStatic
    fun rebuildWithType(type: ProtoBuf.Type?, argument: ProtoBuf.Type?): ProtoBuf.Type {
        // newBuilder(type) starts from a copy of type's fields, and mergeFrom lays argument over
        // it: singular fields set in argument replace those of type, and repeated fields are
        // concatenated.
        val builder = ProtoBuf.Type.newBuilder(type)
        builder.mergeFrom(argument)
        return builder.build()
    }

    @JvmStatic
    fun dismissDialog(messageId: Long, dialog: Dialog) {
        dialog.dismiss()
    }

    @JvmStatic
    fun appendLongThenText(builder: StringBuilder, value: Long, textId: Long) {
        builder.append(value)
        builder.append(StringDecoder.decode(textId))
    }

    @JvmStatic
    fun appendBoxedBooleanThenText(builder: StringBuilder, value: Boolean?, textId: Long) {
        builder.append(value)
        builder.append(StringDecoder.decode(textId))
    }

    @JvmStatic
    fun appendStringThenText(builder: StringBuilder, text: String?, textId: Long) {
        // A null text appends null, then the decoded text.
        builder.append(text)
        builder.append(StringDecoder.decode(textId))
    }

    // The members below are the names the callers use for the helpers above and in ClickDispatcher.

    @JvmStatic
    fun acquireQuery(messageId: Long, sqlId: Long, argCount: Int, index: Int, value: Long): RoomSQLiteQuery =
        acquireQueryWithLong(messageId, sqlId, argCount, index, value)

    /**
     * acquireQuery, createBoundQuery and createQueryWithValues all forward to
     * acquireQueryWithLong, so each one binds exactly one long.
     */
    @JvmStatic
    fun createBoundQuery(messageId: Long, sqlId: Long, argCount: Int, index: Int, value: Long): RoomSQLiteQuery =
        acquireQueryWithLong(messageId, sqlId, argCount, index, value)

    @JvmStatic
    fun createQueryWithValues(messageId: Long, sqlId: Long, argCount: Int, index: Int, value: Long): RoomSQLiteQuery =
        acquireQueryWithLong(messageId, sqlId, argCount, index, value)

    /** Appends the value, then the text of textId; a null value is written as "null". */
    @JvmStatic
    fun appendLongs(builder: StringBuilder, value: Any?, textId: Long) {
        // All formatting is done by AppUtils.appendText; appendLongThenLabel and appendWithSuffix
        // also route here.
        AppUtils.appendText(builder, value, textId)
    }

    @JvmStatic
    fun appendLongThenLabel(builder: StringBuilder, value: Any?, textId: Long) = appendLongs(builder, value, textId)

    @JvmStatic
    fun appendStringText(builder: StringBuilder, text: String?, textId: Long) = appendStringThenText(builder, text, textId)

    @JvmStatic
    fun appendStringThenLabel(builder: StringBuilder, text: String?, textId: Long) = appendStringThenText(builder, text, textId)

    @JvmStatic
    fun appendBooleanText(builder: StringBuilder, value: Boolean?, textId: Long) = appendBoxedBooleanThenText(builder, value, textId)

    @JvmStatic
    fun appendListText(builder: StringBuilder, list: List<*>?, textId: Long) = appendListThenText(builder, list, textId)

    @JvmStatic
    fun appendWithSuffix(builder: StringBuilder, value: Any?, textId: Long) = appendLongs(builder, value, textId)

    /** Appends the value and the closing char and gives the whole text. */
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Any?, last: Char) = AppUtils.appendCharAndBuild(builder, value, last)

    /**
     * Forwards through appendAndClose to AppUtils.appendCharAndBuild, passing the String as Any?.
     */
    @JvmStatic
    fun appendStringAndBuild(builder: StringBuilder, text: String?, last: Char): String = appendAndClose(builder, text, last)

    /**
     * Gives the same result as appendLongAndBuild: appending value 5 and ')' to "a(" returns
     * "a(5)".
     */
    @JvmStatic
    fun finishWithLong(builder: StringBuilder, value: Long, last: Char): String = appendLongAndBuild(builder, value, last)

    /** Appends the first text, the first value, the second text and the second value, and gives the whole text. */
    @JvmStatic
    fun buildSeparated(firstId: Long, builder: StringBuilder, first: Any?, secondId: Long, second: Any?): String {
        // Uses the same order as appendTwoLabeledAndBuild, but first and second can be any value
        // and print through their toString.
        builder.append(StringDecoder.decode(firstId))
        builder.append(first)
        builder.append(StringDecoder.decode(secondId))
        builder.append(second)
        return builder.toString()
    }

    /** The view with that id under root, or null. */
    @JvmStatic
    fun findTextView(messageId: Long, view: View, root: View, id: Int): View? = root.findViewById(id)

    /**
     * Forwards to textForFragment, which returns the decoded text for textId.
     */
    @JvmStatic
    fun getFragmentText(messageId: Long, fragmentManager: FragmentManager, textId: Long): String =
        textForFragment(messageId, fragmentManager, textId)

    /**
     * hasArgument and hasBundleKey both forward to bundleContainsKey, so both also set the
     * bundle's class loader.
     */
    @JvmStatic
    fun hasArgument(messageId: Long, bundle: Bundle, type: Class<*>, keyId: Long): Boolean =
        bundleContainsKey(messageId, bundle, type, keyId)

    @JvmStatic
    fun hasBundleKey(messageId: Long, bundle: Bundle, type: Class<*>, keyId: Long): Boolean =
        bundleContainsKey(messageId, bundle, type, keyId)

    @JvmStatic
    fun inflateLayout(messageId: Long, parent: ViewGroup, layoutId: Int, root: ViewGroup?, attach: Boolean): View =
        inflateFromParent(messageId, parent, layoutId, root, attach)

    /**
     * inflateLayout and inflateView reach the same LayoutInflater call; only inflateLayout takes a
     * messageId.
     */
    @JvmStatic
    fun inflateView(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attach: Boolean): View =
        inflate(parent, layoutId, root, attach)

    @JvmStatic
    fun newBuilderOf(text: String?): StringBuilder = newBuilder(text)

    /**
     * Writes the stack trace to the standard error stream, as ClickDispatcher.printError does.
     */
    @JvmStatic
    fun printError(messageId: Long, error: Throwable) = error.printStackTrace()

    /**
     * Same as ClickDispatcher.setWindowColor: a new ColorDrawable of the packed ARGB color becomes
     * the window background.
     */
    @JvmStatic
    fun setWindowColor(color: Int, window: Window) = window.setBackgroundDrawable(ColorDrawable(color))
}
