package com.quadatro.orgovik.features.tasklist.presentation.adapters

/** One cell of the task timeline: the task on one day, [isActive] when the task runs that day. */
data class TimelineCell(
    val taskId: Long,
    val title: String,
    val creator: String,
    val style: Int = 0,
    val isActive: Boolean = false
)
