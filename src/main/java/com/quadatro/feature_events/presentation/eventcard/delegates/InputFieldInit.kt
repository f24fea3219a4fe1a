/*
 * Attaches a new InputFieldBinder to each created input field holder; that binder then refreshes
 * the row every time the holder is bound.
 */
package com.quadatro.feature_events.presentation.eventcard.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import app.list.InputFieldStep

internal object InputFieldInit : (AdapterDelegateLayoutContainerViewHolder<InputFieldStep>) -> Unit {
    override fun invoke(holder: AdapterDelegateLayoutContainerViewHolder<InputFieldStep>) {
        holder.bind(InputFieldBinder(holder))
    }
}
