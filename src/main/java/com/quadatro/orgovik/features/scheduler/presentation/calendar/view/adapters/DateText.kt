package com.quadatro.orgovik.features.scheduler.presentation.calendar.view.adapters

import java.util.Date

/** The event card's time text calls the day formatter with the date as an argument. */
fun formatDate(date: Date): String = date.formatDate()
