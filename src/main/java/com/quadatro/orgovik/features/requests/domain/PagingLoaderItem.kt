/*
 * Serializable DiffItem keyed by its Int id; listId is stored once at construction, so id 0 gives
 * "0".
 */
package com.quadatro.orgovik.features.requests.domain

import androidx.annotation.Keep
import com.quadatro.core.system.base.baseAdapter.DiffItem
import java.io.Serializable

@Keep
data class PagingLoaderItem(val id: Int = 0): DiffItem, Serializable {
    override val listId: String = id.toString()

}
