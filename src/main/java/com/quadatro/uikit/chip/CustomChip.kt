/*
 * A Material chip with no inner padding, a 40 dp icon and minimum height, and no background color,
 * whose icon is tinted with the accent color while checked.
 */
package com.quadatro.uikit.chip

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import com.google.android.material.chip.Chip
import com.quadatro.orgovik.R

class CustomChip(
    context: Context, attrs: AttributeSet?
) : Chip(context, attrs, 0) {

    val selectedColor: Int =
        context.getColor(R.color.accent).let {
            // Multiplying alpha by 1.0 keeps it, so alpha 255 stays 255 and the result equals the
            // accent color.
            Color.argb(
                Math.round(1.0f * Color.alpha(it)),
                Color.red(it),
                Color.green(it),
                Color.blue(it)
            )
        }

    init {
        this.apply {
            textStartPadding = 0F
            textEndPadding = 0F
            iconStartPadding = 0F
            chipStartPadding = 0F
        }

        // Converts 40 dp to pixels, so density 2 gives 80.5.
        chipIconSize = 40 * resources.displayMetrics.density + 0.5f
        chipMinHeight = 40 * resources.displayMetrics.density + 0.5f
        chipBackgroundColor = null
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        if (checked) {
            // SRC_ATOP paints the color only where the icon has pixels, keeping the icon's shape.
            chipIcon?.colorFilter = PorterDuffColorFilter(selectedColor, android.graphics.PorterDuff.Mode.SRC_ATOP)

        } else {
            chipIcon?.colorFilter = null
        }
    }
}
