/*
 * Maps calendar id to visibility; the click listener mutates this map in place, and the dismiss
 * listener saves it as JSON.
 */
package com.quadatro.orgovik.features.scheduler.domain

import strings.StringDecoder

import java.io.Serializable

data class CalendarState(val visibleCalendars: MutableMap<Long, Boolean>) : Serializable {

    override fun toString(): String = StringDecoder.decode(-1353020752718799L) + visibleCalendars + ")"

    companion object {

        private val columnNames = emptyList<Long>()

        /**
         * columnNames is empty, so the default state starts with an empty map.
         */
        fun createDefault(): CalendarState = CalendarState(columnNames.associateWith { true }.toMutableMap())

    }
}
