/*
 * Holds one change stamp, which is the name of a changed property and the time it was recorded,
 * and a text form that lists both fields and ends with a closing parenthesis.
 */
package com.quadatro.core.data.offline

import androidx.annotation.Keep
import strings.StringDecoder

@Keep
data class ChangesEntry(
    val key: String,
    val timestamp: Long
) {
    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode(-271032591510479L))
            append(key)
            append(StringDecoder.decode(-271109900921807L))
            append(timestamp)
            append(')')
        }
    }
}
