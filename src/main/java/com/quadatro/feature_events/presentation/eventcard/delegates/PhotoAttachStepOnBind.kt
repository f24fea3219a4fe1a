/*
 * Wires each SyncIdMap holder to a fresh PhotoAttachStepBinder, which the adapter-delegates bind
 * block then runs on every bind of that holder.
 */
package com.quadatro.feature_events.presentation.eventcard.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import model.SyncIdMap

internal object PhotoAttachStepOnBind : (AdapterDelegateLayoutContainerViewHolder<SyncIdMap>) -> Unit {

    override operator fun invoke(holder: AdapterDelegateLayoutContainerViewHolder<SyncIdMap>) {
        holder.bind(PhotoAttachStepBinder(holder))
    }
}
