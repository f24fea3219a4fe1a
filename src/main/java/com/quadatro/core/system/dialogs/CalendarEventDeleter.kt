/*
 * Deletes one calendar event by its id through the content resolver and reports the number of
 * deleted rows to an RxJava Single. The same object also works as a predicate and as a mapping
 * function, both keyed on that id.
 */
package com.quadatro.core.system.dialogs

import android.content.ContentUris
import android.net.Uri
import android.provider.CalendarContract
import com.quadatro.core.data.model.TaskDataDto
import com.quadatro.orgovik.App
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import strings.StringDecoder

class CalendarEventDeleter(val eventId: Long) : Function<Any?, Any>, Predicate<Any?>, SingleOnSubscribe<Int> {
    override fun subscribe(emitter: SingleEmitter<Int>) {
        val uri: Uri = ContentUris.withAppendedId(
            CalendarContract.Events.CONTENT_URI,
            eventId
        )
        val rows: Int = App.getInstance().applicationContext
            .contentResolver.delete(uri, null, null)
        // A count of zero means no event row matched the id, so the Single fails instead of
        // succeeding with 0.
        if (rows > 0)
            emitter.onSuccess(rows)
        else
            emitter.onError(Exception(StringDecoder.decode(-1350349283060687L)))
    }

    /**
     * Matches only a TaskDataDto whose id equals eventId. Any other type makes the cast throw
     * ClassCastException.
     */
    override fun test(t: Any) = ((t as TaskDataDto).id == eventId)

    /**
     * Requires a Long input. For example, eventId 10 and t 3 give 10 - 3 - 1 = 6.
     */
    override fun apply(t: Any): Any = eventId - (t as Long) - 1L
}
