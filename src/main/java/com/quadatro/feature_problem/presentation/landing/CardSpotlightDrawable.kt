/*
 * Fills the whole canvas with one color, then draws a rounded rectangle over each of two cards,
 * sized from the card's current width, height and corner radius and placed at the coordinates
 * given for it. Coordinates are used as given, so the shapes line up with the cards only when the
 * canvas origin matches the origin those coordinates were measured from.
 */
package com.quadatro.feature_problem.presentation.landing

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.cardview.widget.CardView
import strings.StringDecoder

class CardSpotlightDrawable(
    private val firstCardLocation: IntArray,
    private val firstCard: CardView,
    private val highlightPaint: Paint,
    private val secondCardLocation: IntArray,
    private val secondCard: CardView
) : Drawable() {

    override fun draw(canvas: Canvas) {
        canvas.drawColor(Color.parseColor(StringDecoder.decode(-38984098442191L)))

        canvas.drawRoundRect(
            RectF(
                firstCardLocation[0].toFloat(), firstCardLocation[1].toFloat(),
                firstCardLocation[0] + firstCard.width.toFloat(),
                firstCardLocation[1] + firstCard.height.toFloat()
            ), firstCard.radius, firstCard.radius, highlightPaint
        )
        canvas.drawRoundRect(
            RectF(
                secondCardLocation[0].toFloat(), secondCardLocation[1].toFloat(),
                secondCardLocation[0] + secondCard.width.toFloat(),
                secondCardLocation[1] + secondCard.height.toFloat()
            ), secondCard.radius, secondCard.radius, highlightPaint
        )
    }

    /**
     * Alpha and color filter requests are ignored, so drawing always uses the fixed fill color and
     * the supplied paint.
     */
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity(): Int = PixelFormat.OPAQUE
}
