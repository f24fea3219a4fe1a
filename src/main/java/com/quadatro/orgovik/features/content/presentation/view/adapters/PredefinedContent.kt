/*
 * Immutable display data for a predefined content entry, identified in lists by its id.
 */
package com.quadatro.orgovik.features.content.presentation.view.adapters

import androidx.annotation.Keep
import com.quadatro.core.system.base.baseAdapter.DiffItem

@Keep
data class PredefinedContent(
    val id: String,

    val name: String,

    val type: String,

    val author: String,

    val createdAt: Long,

    val preview: Boolean,
) : DiffItem {
    /**
     * A getter, so listId always equals id.
     */
    override val listId get() = id
}
