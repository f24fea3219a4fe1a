/*
 * Wraps a mutable list of IdEntry values in a serializable data class. Its toString prints a
 * decoded label, the list's own text and a closing parenthesis.
 */
package com.quadatro.orgovik.features.global.domain

import java.io.Serializable
import strings.StringDecoder

data class TimeList(val list:MutableList<IdEntry>) : Serializable{
    override fun toString(): String {
        return StringBuilder()
            .append(StringDecoder.decode(-1958834479754191L))
            .append(list)
            .append(')')
            .toString()
    }

    companion object
}
