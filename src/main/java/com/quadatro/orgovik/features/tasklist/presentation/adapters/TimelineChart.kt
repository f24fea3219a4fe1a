package com.quadatro.orgovik.features.tasklist.presentation.adapters

/**
 * One day's bar in the timeline table's chart mode: it spans the day's tasks from [first] to
 * [last] (indexes of the expanded ones; -1 when none is), with the title, subtitle and colour of
 * the first expanded task.
 */
data class ChartBlock(
    val day: Int,
    val first: Int,
    val last: Int,
    val title: String,
    val subtitle: String,
    val color: Int,
)

/** The chart mode state of the timeline table: the bars and what a tap on a day (its index) does. */
class TimelineChart {
    var blocks: List<ChartBlock> = emptyList()
    var onClick: ((Any?) -> Unit)? = null
}
