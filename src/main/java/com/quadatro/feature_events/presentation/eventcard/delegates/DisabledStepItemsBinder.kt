/*
 * Fills one disabled-step row: the title comes from the item, and a number badge shows the row's
 * position counted from one. The badge is tinted with a palette colour chosen by that position,
 * and the phone-call button appears only when the item is a PhoneCallStep. Payloads are ignored,
 * so every bind redraws the whole row.
 */
package com.quadatro.feature_events.presentation.eventcard.delegates

import android.content.res.ColorStateList
import android.widget.TextView
import com.quadatro.orgovik.R
import com.quadatro.uikit.StyledButton
import app.list.DisabledStep
import app.list.PhoneCallStep
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show
import palette.ColorPalette
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder

internal class DisabledStepItemsBinder (private val holder: AdapterDelegateLayoutContainerViewHolder<DisabledStep>):
    (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        holder.itemView.findViewById<TextView>(R.id.tvStepTitle).text = holder.item.title
        // Position 0 displays "1".
        holder.itemView.findViewById<TextView>(R.id.tvStepCount).text = (holder.absoluteAdapterPosition + 1).toString()
        val tvStepCount = holder.itemView.findViewById<TextView>(R.id.tvStepCount)
        // The modulo cycles the palette: with 5 colours, position 7 uses index 2.
        tvStepCount.backgroundTintList = ColorStateList.valueOf(ColorPalette.colors.getOrNull(holder.absoluteAdapterPosition % ColorPalette.colors.size) ?: 0)

        // Both branches run on recycled views, so the button must be explicitly shown or hidden
        // each time.
        if (holder.item is PhoneCallStep) {
            holder.itemView.findViewById<StyledButton>(R.id.btnPhoneCall).show()
        } else {
            holder.itemView.findViewById<StyledButton>(R.id.btnPhoneCall).hide()
        }
    }
}
