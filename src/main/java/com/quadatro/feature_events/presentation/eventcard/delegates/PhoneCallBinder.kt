/*
 * Fills one phone call step row with its title and a one-based step number on a badge whose tint
 * comes from the palette. It reads the holder's current item and position on each bind.
 */
package com.quadatro.feature_events.presentation.eventcard.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import android.content.res.ColorStateList
import android.widget.TextView
import com.quadatro.orgovik.R
import palette.ColorPalette
import app.list.PhoneCallStep

internal class PhoneCallBinder(private val holder: AdapterDelegateLayoutContainerViewHolder<PhoneCallStep>) : (List<Any>) -> Unit {
    override operator fun invoke(items: List<Any>) {
        holder.containerView.findViewById<TextView>(R.id.tvStepTitle).text = holder.item.title
        holder.containerView.findViewById<TextView>(R.id.tvStepCount).text = (holder.position + 1).toString()
        // With five palette colors, position 7 takes index 2. Position -1 gives index -1, so
        // getOrNull yields null and the tint becomes 0.
        holder.containerView.findViewById<TextView>(R.id.tvStepCount).backgroundTintList =
            ColorStateList.valueOf(
                ColorPalette.colors.getOrNull(holder.position % ColorPalette.colors.size) ?: 0
            )
    }

}
