package com.quadatro.feature_events.presentation.eventcard.delegates

import ui.adapter.DelegateViewHolder
import app.list.GeoStep

internal object GeoStepInit : (DelegateViewHolder<GeoStep>) -> Unit {
    override fun invoke(holder: DelegateViewHolder<GeoStep>) {
        // Each holder gets its own binder, which reads that holder's current item and position.
        holder.bind(GeoStepBinder(holder))
    }
}
