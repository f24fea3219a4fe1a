/*
 * Bundles an id with a flow of paged DiffItems, a mutable string state flow and an isExec flag.
 */
package com.quadatro.orgovik.features.requests.domain

import androidx.annotation.Keep
import androidx.paging.PagingData
import com.quadatro.core.system.base.baseAdapter.DiffItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

@Keep
data class RequestListPageItem (
    val id: String,
    val items : Flow<PagingData<DiffItem>>,
    var stringRequest : MutableStateFlow<String>,
    var isExec : Boolean
): DiffItem {
    /**
     * listId ignores items, stringRequest and isExec, so changes to them keep the same identity.
     */
    override val listId: String get() = id
}
