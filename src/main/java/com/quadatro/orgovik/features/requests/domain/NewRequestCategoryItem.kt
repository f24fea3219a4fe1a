/*
 * A DiffItem whose list identity is simply its id; when no id is passed, a decoded constant string
 * is used.
 */
package com.quadatro.orgovik.features.requests.domain

import androidx.annotation.Keep
import com.quadatro.core.system.base.baseAdapter.DiffItem
import strings.StringDecoder

@Keep
data class NewRequestCategoryItem(
    val id: String = StringDecoder.decode(-1624213577722831L)
) : DiffItem {
    override val listId: String get() = id
}
