/*
 * Fills one geo step row of the event card with its title, a one-based step number on a badge
 * tinted from the palette, and a geo button whose label and tint depend on whether the step has
 * geo text. GeoStepInit registers it once per holder, and on each bind it reads the holder's
 * current item and position.
 */
package com.quadatro.feature_events.presentation.eventcard.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import android.content.res.ColorStateList
import android.widget.TextView
import com.quadatro.orgovik.R
import com.quadatro.uikit.StyledButton
import palette.ColorPalette
import app.list.GeoStep
import strings.StringDecoder

/**
 * Each invocation rebinds only the holder this binder was built for, and the payload list is
 * ignored.
 */
internal class GeoStepBinder(private val holder: AdapterDelegateLayoutContainerViewHolder<GeoStep>) : (List<Any>) -> Unit {
    override operator fun invoke(items: List<Any>) {
        holder.containerView.findViewById<TextView>(R.id.tvStepTitle).text = holder.item.title
        // Position is zero-based, so the first row shows 1.
        holder.containerView.findViewById<TextView>(R.id.tvStepCount).text = (holder.position + 1).toString()
        // The tint cycles by position: with five colors, position 6 uses index 1. Position -1
        // gives index -1, so getOrNull returns null and the tint falls back to 0.
        holder.containerView.findViewById<TextView>(R.id.tvStepCount).backgroundTintList =
            ColorStateList.valueOf(
                ColorPalette.colors.getOrNull(holder.position % ColorPalette.colors.size) ?: 0
            )
        // Empty or whitespace-only geo text selects the accent-tinted button; any other text tints
        // both the icon and the background with green_text.
        if (holder.item.geoText.isBlank()) {
            holder.containerView.findViewById<StyledButton>(R.id.btnGeo).text =
                StringDecoder.decode(-24870835907535L)
            holder.containerView.findViewById<StyledButton>(R.id.btnGeo).compoundDrawableTintList =
                ColorStateList.valueOf(holder.context.getColor(R.color.accent))
            holder.containerView.findViewById<StyledButton>(R.id.btnGeo).backgroundTintList =
                ColorStateList.valueOf(holder.context.getColor(R.color.accent))
        } else {
            holder.containerView.findViewById<StyledButton>(R.id.btnGeo).text =
                StringDecoder.decode(-24948145318863L)
            holder.containerView.findViewById<StyledButton>(R.id.btnGeo).compoundDrawableTintList =
                ColorStateList.valueOf(holder.context.getColor(R.color.green_text))
            holder.containerView.findViewById<StyledButton>(R.id.btnGeo).backgroundTintList =
                ColorStateList.valueOf(holder.context.getColor(R.color.green_text))
        }
    }

}
