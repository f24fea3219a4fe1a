/*
 * Builds a list adapter delegate that renders LabelItem entries of a DiffItem list with the
 * item_text_block layout, writing each item's label into its tvText view on bind.
 */
package com.quadatro.core.presentation.delegates

import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.global.data.LabelItem
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R

fun textBlockDelegate(): AdapterDelegate<List<DiffItem>> =
    adapterDelegateLayoutContainer<LabelItem, DiffItem>(R.layout.item_text_block) {
        bind {
            itemView.findViewById<TextView>(R.id.tvText).text = item.label
        }
    }
