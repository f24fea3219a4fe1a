/*
 * Builds an adapter delegate that renders each RequestCategoryItem in a DiffItem list with
 * item_request_type, showing the category title and its icon and passing row taps to the caller's
 * onClick.
 */
package com.quadatro.orgovik.features.requests.presentation.types.view.delegates

import android.widget.ImageView
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.requests.domain.RequestCategoryItem

fun requestTypeDelegate(
    onClick: (item: RequestCategoryItem) -> Unit,
): AdapterDelegate<List<DiffItem>> {
    return adapterDelegateLayoutContainer<RequestCategoryItem, DiffItem>(R.layout.item_request_type) {
        bind {
            itemView.findViewById<TextView>(R.id.tvName).text =
                item.requestCategory.title
            itemView.findViewById<ImageView>(R.id.ivIcon)
                .setImageResource(item.getRequestTypeIcon())

            // The listener is set again on every bind, so a recycled row reports the item it
            // currently shows.
            itemView.setOnClickListener {
                onClick(item)
            }
        }
    }
}
