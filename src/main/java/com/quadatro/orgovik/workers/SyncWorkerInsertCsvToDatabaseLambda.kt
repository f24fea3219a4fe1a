/*
 * A deferred message builder: when invoked, it joins the tag, the time value and decoded text into
 * one string.
 */
package com.quadatro.orgovik.workers

import app.helpers.FieldAppender
import strings.StringDecoder

class SyncWorkerInsertCsvToDatabaseLambda(
    val tag: String,
    val time: Long
) : () -> String {
    override fun invoke(): String {
        return buildString {
            FieldAppender.appendStringText(this, tag, -2085480180411343L)
            append(time)
            append(StringDecoder.decode(-2085578964659151L))
        }
    }
}
