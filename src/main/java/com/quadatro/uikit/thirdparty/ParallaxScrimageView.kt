package com.quadatro.uikit.thirdparty

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.ui.parallax.InterpolatorHolder

/**
 * A header image that scrolls slower than the content over it: [setOffset] moves the view by the
 * offset and its picture by only half of it, and darkens the picture as it scrolls away.
 */
class ParallaxScrimageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /** Label of the offset property, for animators. */
    class OffsetLabel : InterpolatorHolder.Label<Int>("offset")

    private var offset = 0
    private var imageOffset = 0f

    fun getOffset(): Int = offset

    fun setOffset(offset: Int) {
        if (this.offset == offset) return
        this.offset = offset
        translationY = offset.toFloat()
        imageOffset = -offset * PARALLAX_FACTOR
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val save = canvas.save()
        canvas.translate(0f, imageOffset)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
        if (height > 0 && offset < 0) {
            val scrim = (-offset.toFloat() / height).coerceIn(0f, 1f)
            canvas.drawARGB((scrim * MAX_SCRIM_ALPHA).toInt(), 0, 0, 0)
        }
    }

    private companion object {
        const val PARALLAX_FACTOR = 0.5f
        const val MAX_SCRIM_ALPHA = 160
    }
}
