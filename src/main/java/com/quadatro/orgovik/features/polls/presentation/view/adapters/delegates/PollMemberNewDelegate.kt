/*
 * Builds an adapter delegate that shows MemberNewItem entries with the new-question layout and
 * calls the given callback when the row is tapped.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R

fun pollMemberNewDelegate(
    onClick: () -> Unit,
): AdapterDelegate<List<DiffItem>> {
    return adapterDelegateLayoutContainer<MemberNewItem, DiffItem>(R.layout.item_member_new_question) {
        bind {
            // The item is not passed on, so every tap on this row triggers the same action.
            itemView.setOnClickListener {
                onClick()
            }
        }
    }
}
