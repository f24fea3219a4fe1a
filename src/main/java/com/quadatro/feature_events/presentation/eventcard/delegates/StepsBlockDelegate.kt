/*
 * Builds the delegate that renders an ExpandableSection as a block holding its own vertical list
 * of steps. An expanded section shows its listId as the title and gets a nested
 * SectionedDiffAdapter with the interactive step delegates. A collapsed section shows listId as
 * the subtitle and gets an adapter with only the disabled-step delegate. That delegate is
 * assembled from the matcher, bind block and inflater objects above.
 */
package com.quadatro.feature_events.presentation.eventcard.delegates

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.orgovik.R
import app.list.DisabledStep
import app.list.ExpandableSection
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun eventStepsBlockDelegate(): AdapterDelegate<List<DiffItem>> =
    adapterDelegateLayoutContainer<ExpandableSection, DiffItem>(
        R.layout.item_event_steps_block,
        on = { item, _, _ ->
            item is ExpandableSection
        },
        block = {
            bind {
                // Each bind shows one of title and subtitle and hides the other, because a
                // recycled block may still carry the previous section's state.
                if (item.expanded) {
                    itemView.findViewById<TextView>(R.id.tvTitle).show()
                    itemView.findViewById<TextView>(R.id.tvSubtitle).hide()
                    itemView.findViewById<TextView>(R.id.tvTitle).text = item.listId
                } else {
                    itemView.findViewById<TextView>(R.id.tvTitle).hide()
                    itemView.findViewById<TextView>(R.id.tvSubtitle).show()
                    itemView.findViewById<TextView>(R.id.tvSubtitle).text = item.listId
                }
                // A fresh layout manager and adapter are created on every bind, so the nested list
                // always reflects the current section's expanded flag.
                itemView.findViewById<RecyclerView>(R.id.rvContent).run {
                    layoutManager = LinearLayoutManager(
                        context,
                        RecyclerView.VERTICAL,
                        false,
                    )
                    // Expanded blocks get the interactive step delegates, others only the disabled one
                    adapter = if (item.expanded) {
                        SectionedDiffAdapter(
                            listOf(
                                stepDelegate(),
                                geoStepDelegate(),
                                inputFieldStepDelegate(),
                                phoneCallStepDelegate(),
                                photoAttachStepDelegate(),
                            )
                        )
                    } else {
                        SectionedDiffAdapter(
                            listOf(disabledStepDelegate())
                        )
                    }.apply {
                        // Items are handed over only after the adapter has been chosen, so they
                        // are matched against that adapter's delegates.
                        setItems(item.items)
                    }
                }
            }
        },
        layoutInflater = { parent, layoutRes ->
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        },
    )

/**
 * Used only for collapsed sections; every call creates a new delegate instance.
 */
private fun disabledStepDelegate() =
    adapterDelegateLayoutContainer<DisabledStep, DiffItem>(
        R.layout.item_disabled_event_step,
        on = DisabledStepIsForViewType,
        block = DisabledStepBind,
        layoutInflater = DisabledStepInflater,
    )
