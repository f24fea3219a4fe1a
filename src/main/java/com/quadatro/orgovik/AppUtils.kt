/*
 * Static helpers, exposed to Java callers through @JvmStatic, for stamping change-history entries,
 * creating folders, assembling strings (some from StringDecoder-decoded ids), small integer and
 * long arithmetic, and showing, hiding or lifecycle-binding views. The methods share no state,
 * need no call order and each works only on its arguments. Callers that pass in a StringBuilder
 * get it back mutated, so a reused builder keeps everything appended earlier. createDirectory,
 * createDir and makeDirs all route to createDirectories.
 */
package com.quadatro.orgovik

import android.content.Context
import android.util.JsonReader
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView

import com.quadatro.core.data.model.ChangesHistory
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.orgovik.features.global.domain.DayProgressKey
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show
import com.test.viewtracker.api.Tracker

import java.io.File
import java.io.IOException
import java.util.Date
import java.util.HashMap
import java.util.Objects

import config.Config
import helpers.attachView
import io.reactivex.Maybe
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import strings.StringDecoder

object AppUtils {
    /**
     * Mutates the entry in place: entityId takes the given id and uploadedAt the current
     * wall-clock time in epoch milliseconds, so calling it again moves the timestamp forward.
     */
    @JvmStatic
    fun markHistoryUploaded(history: ChangesHistory, entityId: String) {
        history.entityId = entityId
        history.uploadedAt = System.currentTimeMillis()
    }

    // The media upload/deletion records its history entry after the server took the file: the
    // entry is marked uploaded under the file's name, as markHistoryUploaded does.
    @JvmStatic
    fun prepareHistory(history: ChangesHistory, fileName: String) = markHistoryUploaded(history, fileName)

    // Whether a file or folder stands at the path (the geo card checks its picture folders).
    @JvmStatic
    fun exists(path: String): Boolean = java.io.File(path).exists()

    /**
     * Replaces every occurrence of oldName inside the name, not only a whole-name match: filename
     * "a.jpg.a" with oldName "a" and newName "b" becomes "b.jpg.b".
     */
    @JvmStatic
    fun replacePollFileName(file: PollFile, oldName: String, newName: String, ignoreCase: Boolean) {
        file.filename = file.filename.replace(oldName, newName, ignoreCase)
    }

    @JvmStatic
    fun createDirectory(path: String) = createDirectories(path)

    /** [c], then [l], then [c1] (a ".<id>." part of a file name). */
    @JvmStatic
    fun concatChars(c: Char, l: Long, c1: Char): String = "$c$l$c1"

    @JvmStatic
    fun createDir(path: String) = createDirectories(path)

    @JvmStatic
    fun makeDirs(path: String) = createDirectories(path)

    /** Appends the hidden texts [first] and [second] with [separator] between them; returns the path built. */
    @JvmStatic
    fun buildPath(first: Long, builder: StringBuilder, separator: String, second: Long): String =
        builder.append(StringDecoder.decode(first)).append(separator).append(StringDecoder.decode(second)).toString()

    /**
     * mkdirs also creates any missing parent folders; its Boolean result is dropped, so a caller
     * that needs the folder can check with exists afterwards.
     */
    @JvmStatic
    fun createDirectories(path: String) {
        File(path).mkdirs()
    }

    @JvmStatic
    fun checkedBoolean(holder: Config.Values, i: Int, key: String): Boolean {
        return holder.getBoolean(i)
    }

    /**
     * A null string counts as the four characters of "null": i = 3 with s = null gives 7, and with
     * s = "ab" gives 5.
     */
    @JvmStatic
    fun lengthWithOffset(s: String?, i: Int): Int {
        return i + s.toString().length
    }

    /**
     * Int arithmetic wraps on overflow without an error; s = "a" (hash 97), i = 3, i1 = 2 gives (3
     * + 97) * 2 = 200.
     */
    @JvmStatic
    fun hashScaled(s: String, i: Int, i1: Int): Int {
        return (i + s.hashCode()) * i1
    }

    /**
     * Negative when date is earlier than now, zero at the same millisecond, positive when later.
     */
    @JvmStatic
    fun compareWithNow(date: Date): Int {
        return date.compareTo(Date())
    }

    /**
     * The product wraps in 64 bits before rotation, and only the low six bits of i count, so i =
     * 65 rotates like i = 1; l = 1, l1 = 1, i = 1, l2 = 3 gives 2 * 3 = 6.
     */
    @JvmStatic
    fun rotateMultiplyScaled(l: Long, l1: Long, i: Int, l2: Long): Long {
        return java.lang.Long.rotateLeft(l * l1, i) * l2
    }

    // i is the initial capacity of the builder
    @JvmStatic
    fun concatIntStrInt(i: Int, s: String, i1: Int): String {
        return StringBuilder(i).append(s).append(i1).toString()
    }

    // i is the initial capacity of the builder
    @JvmStatic
    fun concatIntStrings(i: Int, s: String, s1: String, s2: String): String {
        return StringBuilder(i).append(s).append(s1).append(s2).toString()
    }

    /**
     * Appends the decoded text of l, then s, then the decoded text of l1 after whatever builder
     * already held; a null s is appended as "null".
     */
    @JvmStatic
    fun appendTagged(
        l: Long, builder: StringBuilder, s: String?, l1: Long
    ): String {
        builder.append(StringDecoder.decode(l))
        builder.append(s)
        builder.append(StringDecoder.decode(l1))
        return builder.toString()
    }

    /**
     * Builds decoded l, s, decoded l1 and s1 into builder, logs that text to Tracker under the
     * event name s2, and returns the file's name, which does not depend on the logged text.
     */
    @JvmStatic
    fun logAndGetFileName(
        l: Long, builder: StringBuilder, s: String?, l1: Long, s1: String, s2: String, file: File
    ): String {
        builder.append(StringDecoder.decode(l))
        builder.append(s)
        builder.append(StringDecoder.decode(l1))
        builder.append(s1)
        Tracker.logEvent(s2, builder.toString())
        return file.name
    }

    /**
     * requireNonNull throws NullPointerException on a null key, and reader errors, such as the
     * reader not standing at a name, propagate to the caller.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun nextNonNullName(reader: JsonReader): String {
        val s = reader.nextName()
        Objects.requireNonNull(s)
        return s
    }

    /**
     * Looks the key's text up in map; a missing entry yields the string "null" rather than an
     * exception.
     */
    @JvmStatic
    fun getProgressText(key: DayProgressKey, map: HashMap<*, *>): String {
        return map.get(key.text).toString()
    }

    @JvmStatic
    fun concatStrInt(s: String, i: Int): String {
        return s + i
    }

    @JvmStatic
    fun concatStrIntStr(s: String, i: Int, s1: String): String {
        return s + i + s1
    }

    @JvmStatic
    fun concatTwo(s: String, s1: String): String {
        return s + s1
    }

    @JvmStatic
    fun concatThree(s: String, s1: String, s2: String): String {
        return s + s1 + s2
    }

    @JvmStatic
    fun newBuilderFromChar(c: Char): StringBuilder {
        return StringBuilder().append(c)
    }

    /**
     * Returns the builder rather than a String so the caller can keep appending: ("Page ", 2, " of
     * ", 5, "") holds "Page 2 of 5".
     */
    @JvmStatic
    fun buildLabelMessage(
        s: String, i: Int, s1: String, i1: Int, s2: String
    ): StringBuilder {
        return StringBuilder().append(s).append(i).append(s1).append(i1).append(s2)
    }

    @JvmStatic
    fun <T> applyInsets(l: Long, view: View, state: Maybe<T>, view1: View): Maybe<T> {
        return attachView(state, view1)
    }

    /**
     * Each value comes before its key: i goes under a, i1 under b, i2 under c, i3 under d; the
     * puts run in that order, so when two keys are equal the later value wins.
     */
    @JvmStatic
    fun putFourEntries(
        i: Int, map: HashMap<String, Int>, a: String, i1: Int, b: String, i2: Int, c: String, i3: Int, d: String
    ) {
        map.put(a, i)
        map.put(b, i1)
        map.put(c, i2)
        map.put(d, i3)
    }

    /**
     * i is the Toast duration; Toast needs a thread with a Looper, normally the main thread.
     */
    @JvmStatic
    fun showToast(l: Long, context: Context, i: Int) {
        Toast.makeText(context, StringDecoder.decode(l), i).show()
    }

    /**
     * Acts on view1 alone through the project's hide extension; the same holds for the show and
     * hide helpers down to hideView.
     */
    @JvmStatic
    fun hideSecondView(l: Long, view: View, view1: View) {
        view1.hide()
    }

    @JvmStatic
    fun hideSecondImage(l: Long, view: ImageView, view1: ImageView) {
        view1.hide()
    }

    /**
     * Forwards integer, view1 and view2 to action in that order; a null integer is passed on
     * unchanged.
     */
    @JvmStatic
    fun invokeWithViews(
        l: Long, view: ImageView, action: (Int?, CardView, ImageView) -> Unit, integer: Int?, view1: CardView, view2: ImageView
    ) {
        action(integer, view1, view2)
    }

    @JvmStatic
    fun showSecondProgress(l: Long, bar: ProgressBar, bar1: ProgressBar) {
        bar1.show()
    }

    @JvmStatic
    fun showSecondText(l: Long, view: TextView, view1: TextView) {
        view1.show()
    }

    // More call-site helpers of the same kind (the Long is the call site's string id): the
    // second view is shown or hidden, a load is bound to the second view's lifecycle.
    @JvmStatic
    fun checkAndShow(l: Long, view: View, view1: View) = view1.show()

    @JvmStatic
    fun makeVisible(l: Long, view: View, view1: View) = view1.show()

    @JvmStatic
    fun revealView(l: Long, view: View, view1: View) = view1.show()

    @JvmStatic
    fun hideView(l: Long, view: View, view1: View) = view1.hide()

    /**
     * The Single is bound through rxlifecycle-kotlin to view1, so the binding ends when view1 is
     * detached from its window; the overload below does the same for a Maybe.
     */
    @JvmStatic
    fun <T : Any> bindToView(l: Long, view: View, single: io.reactivex.Single<T>, view1: View): io.reactivex.Single<T> =
        single.bindToLifecycle(view1)

    @JvmStatic
    fun <T : Any> bindToView(l: Long, view: View, maybe: Maybe<T>, view1: View): Maybe<T> =
        maybe.bindToLifecycle(view1)
}
