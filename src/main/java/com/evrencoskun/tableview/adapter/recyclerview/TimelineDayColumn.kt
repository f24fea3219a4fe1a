package com.evrencoskun.tableview.adapter.recyclerview

/**
 * One day column of the task timeline table as TimelineFragment hands it to the table: the day's
 * index, the first and last expanded rows of that day (-1 when none is expanded), the title and
 * subtitle shown for the day, and its colour.
 */
data class TimelineDayColumn(
    val dayIndex: Int,
    val firstExpanded: Int,
    val lastExpanded: Int,
    val title: String,
    val subtitle: String,
    val color: Int
)
