package app.helpers

import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.room.RoomSQLiteQuery
import strings.StringDecoder

/**
 * String-building and small helpers the screens, DAOs and models share. A Long id stands for a
 * text and is passed through StringDecoder.decode; the value comes first, then the text.
 */
object AppUtils {

    @JvmStatic
    fun createQuery(messageId: Long, sqlId: Long, argCount: Int): RoomSQLiteQuery =
        RoomSQLiteQuery.acquire(StringDecoder.decode(sqlId), argCount)

    @JvmStatic
    fun appendText(builder: StringBuilder, value: Any?, textId: Long): StringBuilder =
        builder.append(value).append(StringDecoder.decode(textId))

    @JvmStatic
    fun appendDecoded(builder: StringBuilder, value: Any?, textId: Long) = appendText(builder, value, textId)

    @JvmStatic
    fun appendLongText(builder: StringBuilder, value: Long?, textId: Long) =
        appendText(builder, value, textId)

    @JvmStatic
    fun appendIntText(builder: StringBuilder, value: Int, textId: Long) =
        appendText(builder, value, textId)

    @JvmStatic
    fun appendIntegerText(builder: StringBuilder, value: Int?, textId: Long) =
        appendText(builder, value, textId)

    @JvmStatic
    fun appendFloatText(builder: StringBuilder, value: Float?, textId: Long) =
        appendText(builder, value, textId)

    @JvmStatic
    fun appendFlagText(builder: StringBuilder, value: Boolean?, textId: Long) =
        appendText(builder, value, textId)

    /** Appends the value and the closing char and gives the whole text; null is written "null". */
    @JvmStatic
    fun appendCharAndBuild(builder: StringBuilder, value: Any?, last: Char): String {
        builder.append(value)
        builder.append(last)
        return builder.toString()
    }

    @JvmStatic
    fun appendListAndBuild(builder: StringBuilder, list: List<*>?, last: Char): String =
        appendCharAndBuild(builder, list, last)

    @JvmStatic
    fun appendFlagAndBuild(builder: StringBuilder, flag: Boolean, last: Char): String =
        appendCharAndBuild(builder, flag, last)

    @JvmStatic
    fun appendStringAndBuild(builder: StringBuilder, text: String?, last: Char): String =
        appendCharAndBuild(builder, text, last)

    @JvmStatic
    fun finishWithString(builder: StringBuilder, text: String?, last: Char): String =
        appendCharAndBuild(builder, text, last)

    @JvmStatic
    fun finishWithObject(builder: StringBuilder, value: Any?, last: Char): String =
        appendCharAndBuild(builder, value, last)

    @JvmStatic
    fun printError(messageId: Long, error: Throwable?) = error?.printStackTrace()

    @JvmStatic
    fun logError(messageId: Long, error: Throwable) = error.printStackTrace()

    @JvmStatic
    fun showDialog(builder: AlertDialog.Builder, messageId: Long) = builder.create().show()

    @JvmStatic
    fun setWindowColor(color: Int, window: Window) = window.setBackgroundDrawable(ColorDrawable(color))

    /** The preference key that textId stands for. */
    @JvmStatic
    fun prefKey(messageId: Long, editor: SharedPreferences.Editor, textId: Long): String =
        StringDecoder.decode(textId)

    @JvmStatic
    fun editorKey(messageId: Long, editor: SharedPreferences.Editor, textId: Long): String =
        StringDecoder.decode(textId)

    @JvmStatic
    fun decodeEditorKey(messageId: Long, editor: SharedPreferences.Editor, textId: Long): String =
        StringDecoder.decode(textId)

    @JvmStatic
    fun hasBundleKey(messageId: Long, bundle: Bundle, type: Class<*>, keyId: Long): Boolean =
        bundle.run {
        // The class loader is set first: the lookup can unparcel the bundle.
        classLoader = type.classLoader
        containsKey(StringDecoder.decode(keyId))
    }

    /** One step of a hash: (text's hash + start) * mul, wrapping on overflow; a null text hashes to 0. */
    @JvmStatic
    fun combineStringHash(text: String?, start: Int, mul: Int): Int = (text.hashCode() + start) * mul
}
