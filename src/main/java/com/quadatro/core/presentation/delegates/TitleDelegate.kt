/*
 * Builds a list adapter delegate for CaptionItem entries of a DiffItem list, inflating
 * item_title_text_block and copying each item's caption into its tvTitle view whenever a row is
 * bound.
 */
package com.quadatro.core.presentation.delegates

import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.global.data.CaptionItem
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R

fun titleTextBlockDelegate(): AdapterDelegate<List<DiffItem>> =
    adapterDelegateLayoutContainer<CaptionItem, DiffItem>(R.layout.item_title_text_block) {
        bind {
            itemView.findViewById<TextView>(R.id.tvTitle).text = item.caption
        }
    }
