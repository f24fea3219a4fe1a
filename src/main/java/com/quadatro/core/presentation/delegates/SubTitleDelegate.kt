/*
 * Builds the adapter delegate for SubTitleItem entries, like the isolated text block delegate but
 * with one field: it inflates item_subtitle_text_block and writes the item's text into tvSubTitle.
 */
package com.quadatro.core.presentation.delegates

import android.widget.TextView
import app.helpers.ViewHelpers
import com.quadatro.core.global.data.SubTitleItem
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun subTitleTextBlockDelegate(): AdapterDelegate<List<DiffItem>> {
    return adapterDelegateLayoutContainer<SubTitleItem, DiffItem>(
        R.layout.item_subtitle_text_block,
        { item, _, _ -> item is SubTitleItem },
        { parent, layout -> ViewHelpers.inflateLayout(-296557582150607L, parent, layout, parent, false) }
    ) {
        val holder = this
            holder.bind {
                holder.itemView.findViewById<TextView>(R.id.tvSubTitle).setText(
                    holder.item.text
                )
            }
    }
}
