/*
 * Builds an adapter delegate that renders each FlatUI as a grid button labeled with its number,
 * with two color strips. In SHOW_FLAT_STATUS mode the strips show the colors PollColors gives for
 * the flat's answers to the old and new status questions. In any other mode both strips turn red
 * when the flat has relative changes and light grey otherwise. Taps are debounced and report the
 * item with its current adapter position.
 */
package com.quadatro.orgovik.features.locations.presentation.view.adapters

import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.core.widget.AutoSizeableTextView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.locations.presentation.viewmodel.LocationsViewModelUIMode
import com.quadatro.orgovik.features.polls.data.PollColors
import com.quadatro.orgovik.system.extensions.setDebouncedClickListener
import com.quadatro.orgovik.system.extensions.show
import strings.StringDecoder

fun flaGridDelegate(
    modelUIMode: LocationsViewModelUIMode,
    statusQuestion: ColumnStructure,
    oldStatusQuestion: ColumnStructure,
    onClick: (FlatUI, Int) -> Unit
) =
    adapterDelegateLayoutContainer<FlatUI, DiffItem>(R.layout.item_flat_grid_btn) {
        bind {
            itemView.findViewById<TextView>(R.id.btn).text = StringDecoder.decode(-1827056293178319L) + item.number
            val btn = itemView.findViewById<TextView>(R.id.btn)
            // Uniform text auto-size, with the compat interface below API 27
            if (Build.VERSION.SDK_INT >= 27) {
                // Text sizes range from 13 down to 9 in steps of 1. Unit value 1 is
                // TypedValue.COMPLEX_UNIT_DIP.
                btn.setAutoSizeTextTypeUniformWithConfiguration(9, 13, 1, 1)
            } else if (btn is AutoSizeableTextView) {
                (btn as AutoSizeableTextView).setAutoSizeTextTypeUniformWithConfiguration(9, 13, 1, 1)
            }
            // Takes the first answer whose id equals the question id; the result is null if the
            // flat has no such answer.
            val newAnswer = item.answers.firstOrNull { it.id == statusQuestion.id }
            val oldAnswer = item.answers.firstOrNull { it.id == oldStatusQuestion.id }
            val newValue = newAnswer?.value?.let { PollColors.resolveColor(statusQuestion, it, R.color.light_grey) }
            // A missing answer or a null value falls back to light grey, the same default passed
            // to resolveColor.
            val newColor = context.getColor(newValue ?: R.color.light_grey)
            val oldValue = oldAnswer?.value?.let { PollColors.resolveColor(oldStatusQuestion, it, R.color.light_grey) }
            val oldColor = context.getColor(oldValue ?: R.color.light_grey)
            // Both strips are made visible on every bind, whatever the mode.
            itemView.findViewById<View>(R.id.oldStatus).show()
            itemView.findViewById<View>(R.id.newStatus).show()
            if (modelUIMode == LocationsViewModelUIMode.SHOW_FLAT_STATUS) {
                itemView.findViewById<View>(R.id.oldStatus).setBackgroundColor(oldColor)
                itemView.findViewById<View>(R.id.newStatus).setBackgroundColor(newColor)
            } else {
                // For example, a flat with hasRelativeChanges true gets two red strips; otherwise
                // both are light grey.
                val color = if (item.hasRelativeChanges) R.color.pallete_red else R.color.light_grey
                itemView.findViewById<View>(R.id.oldStatus).setBackgroundColor(context.getColor(color))
                itemView.findViewById<View>(R.id.newStatus).setBackgroundColor(context.getColor(color))
            }
            itemView.findViewById<TextView>(R.id.btn).setDebouncedClickListener {
                // bindingAdapterPosition is read when the tap happens, so it gives the position at
                // click time rather than at bind time.
                onClick(item, bindingAdapterPosition)
            }
        }
    }
