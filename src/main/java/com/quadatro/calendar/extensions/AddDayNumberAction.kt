/*
 * Runs once a TextView has a height. It reports that height through callback, then sets a filled
 * circle of that size, tinted with primaryColor, as the view's background. A height of zero or
 * less does nothing, so calling it before layout has no effect.
 */
package com.quadatro.calendar.extensions

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.widget.TextView
import com.quadatro.orgovik.R

class AddDayNumberAction(
    private val textView: TextView,
    private val callback: (Int) -> Unit,
    private val primaryColor: Int
) : () -> Unit {

    override fun invoke() {
        val circleSize = textView.height
        if (circleSize > 0) {
            callback.invoke(circleSize)
            textView.drawCircleWithPrimarySymbol(circleSize, primaryColor)
        }
    }

    // Sets a filled circle, scaled to the view's height and tinted with the given color, as background.
    private fun TextView.drawCircleWithPrimarySymbol(circleSize: Int, color: Int) {
        // Throws ClassCastException unless ic_circle_filled loads as a BitmapDrawable.
        val bitmap = (resources.getDrawable(R.drawable.ic_circle_filled) as BitmapDrawable).bitmap
        val background = BitmapDrawable(resources, Bitmap.createScaledBitmap(bitmap, circleSize, circleSize, true))
        background.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
        this.background = background
    }
}
