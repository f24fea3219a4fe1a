package com.quadatro.feature_events.presentation.eventcard.delegates

import ui.adapter.DelegateViewHolder
import app.list.PhoneCallStep

internal object PhoneCallInit : (DelegateViewHolder<PhoneCallStep>) -> Unit {
    override fun invoke(holder: DelegateViewHolder<PhoneCallStep>) {
        // Each holder gets its own binder, which reads that holder's current item and position.
        holder.bind(PhoneCallBinder(holder))
    }
}
