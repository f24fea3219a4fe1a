/*
 * Fills a step row for a SyncIdMap item with its title, a one-based step number and a
 * palette-tinted badge, reading the holder's current item and position on every bind.
 */
package com.quadatro.feature_events.presentation.eventcard.delegates

import android.content.res.ColorStateList
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.quadatro.orgovik.R
import model.SyncIdMap
import palette.ColorPalette

internal class PhotoAttachStepBinder(
    private val holder: AdapterDelegateLayoutContainerViewHolder<SyncIdMap>
) : (List<Any>) -> Unit {

    override operator fun invoke(payloads: List<kotlin.Any>) {

        holder.containerView.findViewById<TextView>(R.id.tvStepTitle).text = holder.item.title

        // Position 0 shows "1"; with a five-color palette, position 7 takes color index 2.
        holder.containerView.findViewById<TextView>(R.id.tvStepCount).text = (holder.absoluteAdapterPosition + 1).toString()

        // Step badges cycle through the palette by position
        val color = ColorPalette.colors.getOrNull(
            holder.absoluteAdapterPosition % ColorPalette.colors.size
        )

        // A negative position gives a negative remainder, so getOrNull returns null and the tint
        // falls back to 0.
        holder.containerView.findViewById<TextView>(R.id.tvStepCount).backgroundTintList =
            ColorStateList.valueOf(color ?: 0)
    }
}
