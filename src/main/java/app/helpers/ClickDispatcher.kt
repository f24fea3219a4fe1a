/*
 * Static helpers that other classes call in place of small inline steps. Most append a value and
 * then the text that StringDecoder.decode gives for a numeric id to a caller's StringBuilder, or
 * join a prefix, a value and a suffix into a new String. A few set view text, acquire a Room
 * query, show a dialog, log or print an error, or fold one field into a running hash. No state is
 * kept between calls, so each result depends only on the arguments and on StringDecoder. The model
 * classes' toString and hashCode methods chain these helpers in field order, passing one builder
 * or one running hash through several calls.
 */
package app.helpers

import android.app.Dialog
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.room.RoomSQLiteQuery

import com.quadatro.core.data.DataRepository

import java.lang.reflect.Type

import strings.StringDecoder

import io.reactivex.functions.Consumer

/**
 * Because it is a Consumer<Throwable>, this object can be passed to RxJava wherever an error
 * callback is expected, and it also holds the static helpers.
 */
object ClickDispatcher : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        // Only touches the repository companion; the error itself is not used.
        DataRepository.Companion
    }

    @JvmStatic
    fun appendValueThenText(builder: StringBuilder, value: String?, textId: Long) {
        // The cast selects StringBuilder.append(Object); a null value is written as null either
        // way.
        builder.append(value as Any?)
        builder.append(StringDecoder.decode(textId))
    }

    @JvmStatic
    fun appendBooleanThenText(builder: StringBuilder, flag: Boolean, textId: Long) {
        builder.append(flag)
        builder.append(StringDecoder.decode(textId))
    }

    @JvmStatic
    fun hashCombine(value: Int, start: Int, mul: Int): Int {
        // Int.hashCode() is the value itself, so this computes (value + start) * mul; value 5,
        // start 62 and mul 31 give 2077. Overflow wraps silently, as Int arithmetic does.
        return (value.hashCode() + start) * mul
    }

    @JvmStatic
    fun setTextAndFindView(textId: Long, textView: TextView, root: View, id: Int): View? {
        // The text is set before the lookup, so it changes even when no view with that id exists
        // under root and null is returned.
        textView.text = StringDecoder.decode(textId)
        return root.findViewById<View>(id)
    }

    @JvmStatic
    fun acquireQuery(messageId: Long, sqlId: Long, argCount: Int): RoomSQLiteQuery {
        // The query comes from Room's shared pool with argCount empty slots and no bindings; the
        // caller binds the values and owns the query until it calls release.
        return RoomSQLiteQuery.acquire(StringDecoder.decode(sqlId), argCount)
    }

    @JvmStatic
    fun wrapLong(prefix: Char, value: Long, suffix: Char): String {
        // The leading empty string makes every plus a string concatenation, so wrapLong('(', 42,
        // ')') gives "(42)".
        return "" + prefix + value + suffix
    }

    @JvmStatic
    fun textForEditor(messageId: Long, editor: SharedPreferences.Editor, textId: Long): String {
        return StringDecoder.decode(textId)
    }

    @JvmStatic
    fun concatLong(text: String?, value: Long): String {
        // A null text is written as null, so concatLong(null, 42) gives "null42".
        return text + value
    }

    @JvmStatic
    fun concatLongBetween(prefix: String?, value: Long, suffix: String?): String {
        return prefix + value + suffix
    }

    @JvmStatic
    fun concatUri(text: String?, uri: Uri?): String {
        return text + uri
    }

    @JvmStatic
    fun concatFragment(prefix: String?, fragment: Fragment?, suffix: String?): String {
        return prefix + fragment + suffix
    }

    @JvmStatic
    fun concatType(text: String?, type: Type?): String {
        return text + type
    }

    @JvmStatic
    fun appendStringCharAndBuild(textBuilder: StringBuilder, text: String?, last: Char): String {
        textBuilder.append(text)
        textBuilder.append(last)
        // Returns everything the builder holds, not just the two parts appended here; the builder
        // keeps the text for further appends.
        return textBuilder.toString()
    }

    @JvmStatic
    fun appendValueTextAndBuild(textBuilder: StringBuilder, value: String?, textId: Long): String {
        textBuilder.append(value as Any?)
        textBuilder.append(StringDecoder.decode(textId))
        return textBuilder.toString()
    }

    @JvmStatic
    fun appendPairAndBuild(
        textBuilder: StringBuilder,
        first: String?,
        second: String?
    ): String {
        textBuilder.append(first)
        textBuilder.append(second)
        return textBuilder.toString()
    }

    @JvmStatic
    fun appendListCharAndBuild(textBuilder: StringBuilder, list: List<*>?, last: Char): String {
        // A list prints through its toString, for example [1, 2]; a null list prints as null.
        textBuilder.append(list)
        textBuilder.append(last)
        return textBuilder.toString()
    }

    @JvmStatic
    fun appendBooleanCharAndBuild(textBuilder: StringBuilder, flag: Boolean, last: Char): String {
        textBuilder.append(flag)
        textBuilder.append(last)
        return textBuilder.toString()
    }

    @JvmStatic
    fun newBuilderOfThree(first: String?, second: String?, third: String?): StringBuilder {
        return StringBuilder().append(first).append(second).append(third)
    }

    @JvmStatic
    fun setWindowColor(color: Int, window: Window) {
        // The color is a packed ARGB int, and each call creates a new ColorDrawable.
        window.setBackgroundDrawable(ColorDrawable(color))
    }

    @JvmStatic
    fun requireNonNullPair(firstMessageId: Long, first: String, secondMessageId: Long, second: String) {
        // Both texts are checked for null on entry.
    }

    @JvmStatic
    fun printError(messageId: Long, error: Throwable) {
        error.printStackTrace()
    }

    @JvmStatic
    fun showDialog(builder: AlertDialog.Builder, messageId: Long) {
        val dialog: Dialog = builder.create()
        // Each call builds a new dialog from the builder; show has to run on the main thread.
        dialog.show()
    }

    @JvmStatic
    fun logWarning(message: String?, detail: String?, tag: String?) {
        // message and detail are joined before logging; a null on either side is written as null.
        Log.w(tag, message + detail)
    }

    @JvmStatic
    fun appendIntThenText(builder: StringBuilder, value: Int, textId: Long) {
        builder.append(value)
        builder.append(StringDecoder.decode(textId))
    }

    @JvmStatic
    fun appendIntPairs(builder: StringBuilder, first: Int, firstText: String?, second: Int, secondText: String?) {
        // The order is first, firstText, second, secondText, so (1, "x", 2, "y") appends 1x2y.
        builder.append(first)
        builder.append(firstText)
        builder.append(second)
        builder.append(secondText)
    }

    @JvmStatic
    fun appendFloatThenText(builder: StringBuilder, value: Float?, textId: Long) {
        // A null Float appends null; 1.5f appends 1.5.
        builder.append(value)
        builder.append(StringDecoder.decode(textId))
    }

    @JvmStatic
    fun appendIntegerThenText(builder: StringBuilder, value: Int?, textId: Long) {
        builder.append(value)
        builder.append(StringDecoder.decode(textId))
    }

    @JvmStatic
    fun appendBoxedLongThenText(builder: StringBuilder, value: Long?, textId: Long) {
        builder.append(value)
        builder.append(StringDecoder.decode(textId))
    }

}
