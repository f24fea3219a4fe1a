package com.quadatro.core.presentation.delegates

import android.widget.TextView
import app.helpers.ViewHelpers
import com.quadatro.core.global.data.IsolatedTextBlockItem
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R
import yb.c_2
import ui.adapter.a_2
import ui.adapter.b_2

/**
 * Claims only IsolatedTextBlockItem rows; the other predicate arguments are ignored.
 */
fun isolatedTextBlockDelegate(): c_2<List<DiffItem>> {
    return b_2(
        R.layout.item_isolated_text_block,
        { item, _, _ -> item is IsolatedTextBlockItem },
        { holder: a_2<IsolatedTextBlockItem> ->
            holder.x {
                // tvTitle and tvText must both exist in item_isolated_text_block, or the lookup
                // finds nothing.
                holder.a.findViewById<TextView>(R.id.tvTitle).setText(holder.z().title)
                holder.a.findViewById<TextView>(R.id.tvText).setText(holder.z().text)
            }
        },
        { parent, layout -> ViewHelpers.inflateView(-296093725682639L, parent, layout, parent, false) }
    )
}
