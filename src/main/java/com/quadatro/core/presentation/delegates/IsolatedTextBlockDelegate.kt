/*
 * Builds the adapter delegate for IsolatedTextBlockItem entries: it claims every element of that
 * type, inflates item_isolated_text_block, and on bind copies title and text into tvTitle and
 * tvText.
 */
package com.quadatro.core.presentation.delegates

import android.widget.TextView
import app.helpers.ViewHelpers
import com.quadatro.core.global.data.IsolatedTextBlockItem
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun isolatedTextBlockDelegate(): AdapterDelegate<List<DiffItem>> {
    return adapterDelegateLayoutContainer<IsolatedTextBlockItem, DiffItem>(
        R.layout.item_isolated_text_block,
        { item, _, _ -> item is IsolatedTextBlockItem },
        { parent, layout -> ViewHelpers.inflateLayout(-296093725682639L, parent, layout, parent, false) }
    ) {
        val holder = this
            // The block runs on every bind, including rebinds of recycled holders, so both fields
            // are rewritten each time.
            holder.bind {
                holder.itemView.findViewById<TextView>(R.id.tvTitle).setText(holder.item.title)
                holder.itemView.findViewById<TextView>(R.id.tvText).setText(holder.item.text)
            }
    }
}
