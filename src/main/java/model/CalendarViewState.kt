package model

/**
 * Scroll position of the task timeline table, kept so the table reopens where it was left.
 */
data class CalendarViewState(
    val firstVisibleColumn: Int,
    val firstVisibleRow: Int,
    val xOffset: Int,
    val columnOffset: Int,
    val rowOffset: Int
)
