/*
 * Serializable record of a Long id and a Long time; generated equals, hashCode and copy use both
 * fields, while toString is hand-built.
 */
package com.quadatro.core.global.domain

import app.helpers.ViewHelpers
import java.io.Serializable
import strings.StringDecoder

data class IdEntry(
    val id: Long,
    val time: Long): Serializable {
    override fun toString(): String {
        val s = StringBuilder(
            StringDecoder.decode(-295638459149263L)
        )

        ViewHelpers.appendLongThenLabel(s, id, -295689998756815L)

        return ViewHelpers.finishWithLong(s, time, ')')
    }
}
