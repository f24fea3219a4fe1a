/*
 * Holds the calendar events that belong to a single date.
 */
package com.quadatro.orgovik.features.tasklist.presentation.adapters

import com.quadatro.calendar.models.Event
import org.joda.time.DateTime

class EventsForDay(
    val date: DateTime,
    val events: List<Event>,
)
