package com.quadatro.orgovik.features.supporters.presentation.table.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.supporters.data.ListIdItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.DslLayoutContainerListAdapterDelegate

// Arguments: item layout, view type check, view holder initializer, layout inflater.
fun itemFilterAddressDelegate(onClick: () -> Unit): AdapterDelegate<List<DiffItem>> =
DslLayoutContainerListAdapterDelegate<ListIdItem, DiffItem>(
    R.layout.item_filter_spinner,
    { item: Any?, _: List<*>, _: Int -> item is ListIdItem },
    {
        // The payload list is ignored, so every field is set again each time this block runs.
        x { _: List<*> ->
            a.findViewById<TextView>(R.id.tvName).text = z().listId
            // A null text falls back to a fixed string, so the previous row's value never stays
            // visible.
            a.findViewById<TextView>(R.id.tvSelectedItem).text = z().text ?: strings.StringDecoder.decode(-1236373735926735L)
            // Setting the listener replaces any earlier one, so repeated runs never stack clicks.
            a.findViewById<LinearLayout>(R.id.llFilterItem).setOnClickListener {
                onClick()
            }
        }
    },
    { parent: ViewGroup, layout: Int -> LayoutInflater.from(parent.context).inflate(layout, parent, false) }
)
