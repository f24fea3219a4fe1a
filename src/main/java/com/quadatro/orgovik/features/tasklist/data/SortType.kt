package com.quadatro.orgovik.features.tasklist.data

/**
 * Direction of one sort column: NONE leaves the column out of the ordering.
 */
enum class SortType {
    NONE,
    ASC,
    DESC
}
