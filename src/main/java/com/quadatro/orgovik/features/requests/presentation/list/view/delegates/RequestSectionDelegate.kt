/*
 * Binds a request section header row, writing the item's date into the date text view each time a
 * row is bound.
 */
package com.quadatro.orgovik.features.requests.presentation.list.view.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.requests.domain.RequestSectionItem
import kotlinx.android.synthetic.main.li_tasklist_section.view.*

fun requestSectionDelegate() = adapterDelegateLayoutContainer<RequestSectionItem, DiffItem>(
    R.layout.li_tasklist_section
) {
    bind {
        itemView.tvDate.text = item.date
        val ivExpand = itemView.ivExpand
        // This runs on every bind, so recycled rows get the same handling of the expand icon.
        AppUtils.hideSecondImage(-1704563825896399L, ivExpand, ivExpand)
    }
}
