/*
 * Holds one filter entry for a list: a FilterOperator, an optional value, and a negated flag that
 * defaults to false.
 */
package com.quadatro.orgovik.features.supporters.data

import com.quadatro.core.system.base.baseAdapter.DiffItem

class FilterItem(
    override val listId: String,
    val operator: FilterOperator,
    val value: String?,
    val negated: Boolean = false
) : DiffItem
