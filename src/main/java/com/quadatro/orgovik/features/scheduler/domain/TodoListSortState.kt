package com.quadatro.orgovik.features.scheduler.domain

import java.io.Serializable

/**
 * How the to-do list orders its events: by start or by end time. Kept as JSON in the preferences,
 * so it is a plain data class.
 */
data class TodoListSortState(val state: SortType) : Serializable {

    enum class SortType { BY_START_TIME, BY_END_TIME }
}
