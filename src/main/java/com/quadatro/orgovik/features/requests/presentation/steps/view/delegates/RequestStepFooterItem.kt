/*
 * A diffable list item for the footer row of the request steps list; its equality and hash code
 * depend only on listId.
 */
package com.quadatro.orgovik.features.requests.presentation.steps.view.delegates

import com.quadatro.core.system.base.baseAdapter.DiffItem
import strings.StringDecoder

class RequestStepFooterItem(
    override val listId: String = StringDecoder.decode(-1686804136127439L),
) : DiffItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestStepFooterItem) return false
        // Only listId is compared, so all footers created with the default id are equal to each
        // other.
        return listId == other.listId
    }

    override fun hashCode(): Int = listId.hashCode()

    override fun toString() =
        StringDecoder.decode(-1686829905931215L) + listId + ")"
}
