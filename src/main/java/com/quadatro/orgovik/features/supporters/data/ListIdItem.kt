/*
 * A DiffItem that pairs a listId with nullable text, which can still be changed after
 * construction.
 */
package com.quadatro.orgovik.features.supporters.data

import com.quadatro.core.system.base.baseAdapter.DiffItem

class ListIdItem(
    override val listId: String,
    var text: String?
) : DiffItem
