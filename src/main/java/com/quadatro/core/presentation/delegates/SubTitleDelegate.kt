package com.quadatro.core.presentation.delegates

import android.widget.TextView
import app.helpers.ViewHelpers
import com.quadatro.core.global.data.SubTitleItem
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R
import yb.c_2
import ui.adapter.a_2
import ui.adapter.b_2

/**
 * Claims only SubTitleItem rows; the other predicate arguments are ignored.
 */
fun subTitleTextBlockDelegate(): c_2<List<DiffItem>> {
    return b_2(
        R.layout.item_subtitle_text_block,
        { item, _, _ -> item is SubTitleItem },
        { holder: a_2<SubTitleItem> ->
            holder.x {
                // tvSubTitle must exist in item_subtitle_text_block, or the lookup finds nothing.
                holder.a.findViewById<TextView>(R.id.tvSubTitle).setText(
                    holder.z().text
                )
            }
        },
        { parent, layout -> ViewHelpers.inflateView(-296557582150607L, parent, layout, parent, false) }
    )
}
