/*
 * Paints a tint from a decoded color string over the whole area. It then draws two rounded
 * rectangles with the supplied paint, which HelpListDialogFragment sets to a CLEAR transfer mode,
 * so both shapes are cut out of the tint. One cut-out covers the button exactly; the other is a
 * strip on the same row to its left.
 */
package com.quadatro.feature_problem.presentation.problemlist.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.widget.Button
import com.quadatro.core.system.extensions.dpToPx
import strings.StringDecoder

class ButtonHighlightDrawable(
    private val fragment: HelpListDialogFragment,
    private val buttonLocation: IntArray,
    private val button: Button,
    private val paint: Paint
) : Drawable() {

    override fun draw(canvas: Canvas) {
        // Отрисовываем прозрачный прямоугольник вокруг кнопки
        canvas.drawColor(Color.parseColor(StringDecoder.decode(-80409058012111L)))

        // Left strip: it runs from 8dp in from the left edge to 8dp short of the button's x, with
        // the button's height and a 10dp corner radius. For example, at density 2 with x = 500,
        // left is 16 and right is 484.
        canvas.drawRoundRect(
            RectF(
                fragment.dpToPx(8).toFloat(),
                buttonLocation[1].toFloat(),
                buttonLocation[0] - fragment.dpToPx(8).toFloat(),
                buttonLocation[1] + button.height.toFloat()
            ),
            fragment.dpToPx(10).toFloat(),
            fragment.dpToPx(10).toFloat(),
            paint
        )

        // Screen coordinates are used directly as canvas coordinates, so this rectangle lines up
        // with the button only when the canvas origin is at the screen origin.
        canvas.drawRoundRect(
            RectF(
                buttonLocation[0].toFloat(),
                buttonLocation[1].toFloat(),
                buttonLocation[0] + button.width.toFloat(),
                buttonLocation[1] + button.height.toFloat()
            ),
            fragment.dpToPx(10).toFloat(),
            fragment.dpToPx(10).toFloat(),
            paint
        )
    }

    /**
     * Alpha and color filter requests are ignored, so drawing depends only on the paint passed in.
     */
    override fun setAlpha(alpha: Int) {
        // Не используется, но оставляем пустым
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Не используется, но оставляем пустым
    }

    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }
}
