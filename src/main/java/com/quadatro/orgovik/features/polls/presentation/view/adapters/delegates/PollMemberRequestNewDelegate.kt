/*
 * Builds an adapter delegate that shows the add-request card for DefaultListItem entries and calls
 * the given callback when the card is tapped.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.requests.domain.DefaultListItem

fun pollMemberRequestNewDelegate(
    onClick: () -> Unit,
): AdapterDelegate<List<DiffItem>> {
    return adapterDelegateLayoutContainer<DefaultListItem, DiffItem>(R.layout.item_request_card_add) {
        bind {
            // The item is not passed to the callback, so any DefaultListItem row triggers the same
            // action.
            itemView.setOnClickListener {
                onClick()
            }
        }
    }
}
