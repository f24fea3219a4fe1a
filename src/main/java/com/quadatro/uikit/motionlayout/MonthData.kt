/*
 * Image view that clips the canvas to a rounded rectangle covering the whole view before the image
 * is drawn; a radius of zero or less leaves drawing unclipped.
 */
package com.quadatro.uikit.motionlayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image view whose corners are rounded by [cornerRadius] pixels. */
open class MonthData(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * A plain field with no setter logic, so a new value only appears when the view next redraws.
     */
    var cornerRadius: Int = 0

    /**
     * The path and rectangle are reused and rebuilt on every draw, since the size may change
     * between draws.
     */
    private val clip = Path()
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        if (cornerRadius > 0) {
            bounds.set(0f, 0f, width.toFloat(), height.toFloat())
            clip.reset()
            clip.addRoundRect(bounds, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)
            canvas.clipPath(clip)
        }
        // The clip must be set before this call so that the image is drawn inside it.
        super.onDraw(canvas)
    }
}
