/*
 * Serializable diff item whose listId is simply its id; the default id comes from a decoded
 * constant.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters.delegates

import androidx.annotation.Keep

import com.quadatro.core.system.base.baseAdapter.DiffItem

import java.io.Serializable

import strings.StringDecoder

@Keep
data class MemberNewItem(
    val id: String = StringDecoder.decode(-1488256387967951L)
) : DiffItem, Serializable {
    override val listId: String
        get() = id
}
