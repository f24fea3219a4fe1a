/*
 * Pairs an id with a time value in a serializable data class whose toString prints two decoded
 * labels, the values and a closing parenthesis.
 */
package com.quadatro.orgovik.features.global.domain

import java.io.Serializable
import strings.StringDecoder

data class IdEntry(val id: Long, val time: Long):Serializable{
    // Labels are stored encoded and decoded at runtime.
    override fun toString(): String {
        return StringBuilder()
            .append(StringDecoder.decode(-1959096472759247L))
            .append(id)
            .append(StringDecoder.decode(-1959148012366799L))
            .append(time)
            .append(')')
            .toString()
    }
}
