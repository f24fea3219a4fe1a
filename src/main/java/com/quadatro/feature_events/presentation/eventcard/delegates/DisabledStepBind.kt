/*
 * Registers the binder that redraws a disabled-step row each time the holder is bound.
 */
package com.quadatro.feature_events.presentation.eventcard.delegates

import app.list.DisabledStep
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder

internal object DisabledStepBind: (AdapterDelegateLayoutContainerViewHolder<DisabledStep>) -> Unit {
    override fun invoke(holder: AdapterDelegateLayoutContainerViewHolder<DisabledStep>) {
        // bind only stores the callback; the library runs it later, once the holder's item is set.
        holder.bind(DisabledStepItemsBinder(holder))
    }
}
