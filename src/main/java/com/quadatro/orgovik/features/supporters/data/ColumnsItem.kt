/*
 * Immutable row model for a list adapter, holding a listId, a list of column values and an
 * optional label.
 */
package com.quadatro.orgovik.features.supporters.data

import com.quadatro.core.system.base.baseAdapter.DiffItem

class ColumnsItem(
    override val listId: String,
    val values: List<String>,
    val label: String?
) : DiffItem
