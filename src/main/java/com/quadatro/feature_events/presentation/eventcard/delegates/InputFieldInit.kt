package com.quadatro.feature_events.presentation.eventcard.delegates

import ui.adapter.DelegateViewHolder
import app.list.InputFieldStep

internal object InputFieldInit : (DelegateViewHolder<InputFieldStep>) -> Unit {
    override fun invoke(holder: DelegateViewHolder<InputFieldStep>) {
        // Each holder gets its own binder, which reads that holder's current item and position.
        holder.bind(InputFieldBinder(holder))
    }
}
