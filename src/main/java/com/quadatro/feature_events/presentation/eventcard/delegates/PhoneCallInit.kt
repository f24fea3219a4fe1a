/*
 * Attaches a new PhoneCallBinder to each created phone call holder; that binder then refreshes the
 * row every time the holder is bound.
 */
package com.quadatro.feature_events.presentation.eventcard.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import app.list.PhoneCallStep

internal object PhoneCallInit : (AdapterDelegateLayoutContainerViewHolder<PhoneCallStep>) -> Unit {
    override fun invoke(holder: AdapterDelegateLayoutContainerViewHolder<PhoneCallStep>) {
        holder.bind(PhoneCallBinder(holder))
    }
}
