/*
 * Builds a list adapter delegate that shows each ListIdItem in a DiffItem list as a filter row
 * with its name and selected value, and calls the given callback when the row is tapped; items of
 * any other type go to other delegates.
 */
package com.quadatro.orgovik.features.supporters.presentation.table.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.supporters.data.ListIdItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

// Arguments: item layout, view type check, layout inflater; the block initializes each view holder.
fun itemFilterAddressDelegate(onClick: () -> Unit): AdapterDelegate<List<DiffItem>> =
adapterDelegateLayoutContainer<ListIdItem, DiffItem>(
    R.layout.item_filter_spinner,
    { item: Any?, _: List<*>, _: Int -> item is ListIdItem },
    { parent: ViewGroup, layout: Int -> LayoutInflater.from(parent.context).inflate(layout, parent, false) }
) {
        // Payloads are ignored, so every rebind rewrites all three views in full.
        bind { _: List<*> ->
            containerView.findViewById<TextView>(R.id.tvName).text = item.listId
            // A null text falls back to a fixed decoded string.
            containerView.findViewById<TextView>(R.id.tvSelectedItem).text = item.text ?: strings.StringDecoder.decode(-1236373735926735L)
            containerView.findViewById<LinearLayout>(R.id.llFilterItem).setOnClickListener {
                // The callback gets no item, so callers cannot tell which row was tapped.
                onClick()
            }
        }
}
