package com.quadatro.feature_events.presentation.eventcard.delegates

import app.list.DisabledStep
import ui.adapter.DelegateViewHolder

/**
 * Holds no state. Creates a new binder for each holder.
 */
internal object DisabledStepBind: (DelegateViewHolder<DisabledStep>) -> Unit {
    override fun invoke(holder: DelegateViewHolder<DisabledStep>) {
        holder.bind(DisabledStepItemsBinder(holder))
    }
}
