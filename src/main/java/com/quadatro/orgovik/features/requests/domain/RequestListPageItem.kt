package com.quadatro.orgovik.features.requests.domain

import androidx.annotation.Keep
import androidx.paging.n0_2
import com.quadatro.core.system.base.baseAdapter.DiffItem
import kotlinx.coroutines.flow.c_2
import kotlinx.coroutines.flow.w0_2

/**
 * stringRequest and isExec are var but still part of equals and hashCode, so changing them changes
 * equality.
 */
@Keep
data class RequestListPageItem (
    val id: String,
    val items : c_2<n0_2<DiffItem>>,
    var stringRequest : w0_2<String>,
    var isExec : Boolean
): DiffItem {
    override fun getListId(): String = id
}
