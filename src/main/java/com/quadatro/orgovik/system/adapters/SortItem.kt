/*
 * Pairs a display label with its sort direction for one sort row.
 */
package com.quadatro.orgovik.system.adapters

import com.quadatro.orgovik.features.tasklist.data.SortType

class SortItem(
    val label: String,
    val sortType: SortType
)
