package com.quadatro.feature_problem.data

import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.feature_media.data.PhotoItem

/**
 * One event in a problem's history: what happened ([type]), its title, message and date, the photos
 * attached to it, and for a message its author.
 */
data class PEventBlock(
    val title: String,
    val message: String,
    val date: String,
    val type: Type,
    val media: List<PhotoItem>,
    val creator: String = ""
) : DiffItem {
    override val listId: String
        get() = "$type$date$title"

    enum class Type { REGISTERED, EDITED, SENT, MESSAGE, PROPOSED_SOLUTION, DENIED, PERFORMER, ACCEPTED }
}
