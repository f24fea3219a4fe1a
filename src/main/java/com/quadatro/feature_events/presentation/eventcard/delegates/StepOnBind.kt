/*
 * Attaches a new StepBinder to each StepItem holder, so the adapter-delegates bind block runs it
 * on every bind.
 */
package com.quadatro.feature_events.presentation.eventcard.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import model.StepItem

internal object StepOnBind : (AdapterDelegateLayoutContainerViewHolder<StepItem>) -> Unit {

    override operator fun invoke(holder: AdapterDelegateLayoutContainerViewHolder<StepItem>) {
        holder.bind(StepBinder(holder))
    }
}
