/*
 * Registers a fresh GeoStepBinder on each created holder, so that binder runs on every later bind
 * of that holder's row.
 */
package com.quadatro.feature_events.presentation.eventcard.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import app.list.GeoStep

internal object GeoStepInit : (AdapterDelegateLayoutContainerViewHolder<GeoStep>) -> Unit {
    override fun invoke(holder: AdapterDelegateLayoutContainerViewHolder<GeoStep>) {
        holder.bind(GeoStepBinder(holder))
    }
}
