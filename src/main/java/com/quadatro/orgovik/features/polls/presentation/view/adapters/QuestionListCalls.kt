package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.content.Context
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.system.extensions.dpToPx

/** Shows [items] in the list (diffed against what it shows now). */
fun SectionedDiffAdapter.updateItems(items: List<DiffItem>) = submitList(items)

/** [dp] in pixels of [context]'s screen. */
fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)
