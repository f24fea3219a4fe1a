/*
 * Holds per-column filter states in a mutable map keyed by string, and every companion factory
 * returns a new instance with its own empty map.
 */
package com.quadatro.orgovik.features.supporters.data

import strings.StringDecoder
import java.io.Serializable

/**
 * As a data class, copy() reuses the same map object, so editing a copy's map also edits the
 * original's. Serialization works only while every stored FilterColumnState is serializable.
 */
data class TableFilterState(
    var state: MutableMap<String, FilterColumnState>
): Serializable {

    companion object {
        fun create(): TableFilterState {
            return  TableFilterState(mutableMapOf<String, FilterColumnState>());
        }
        // Callers name the same empty state in several ways.
        fun createDefault() = create()
        fun default() = create()
        fun defaultState() = create()
        fun empty() = create()
    }

    /**
     * Prints a decoded prefix, then the map's own toString, then a closing parenthesis.
     */
    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode(-1182970112568271L))
            append(state)
            append(')')
        }

    }
}
