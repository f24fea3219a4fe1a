/*
 * A SeekBar used as a scroller tied to an optional ViewPager2. It draws a square rounded thumb
 * sized to its own height and takes every touch event itself. Touch-down begins a fake drag on the
 * pager, and up or cancel ends it. Between those, the first move records an offset and each later
 * move is passed to the SeekBar shifted by that offset.
 */
package com.quadatro.uikit

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.viewpager2.widget.ViewPager2
import strings.StringDecoder

class VpScroller : SeekBar
{
    var vp: ViewPager2? = null
    val shape = RoundRectShape(
        floatArrayOf(12f, 12f, 12f, 12f, 12f, 12f, 12f, 12f),
        null,
        floatArrayOf(12f, 12f, 12f, 12f, 12f, 12f, 12f, 12f)
    )

    val orangePaint = Paint().apply {
        color = Color.parseColor(StringDecoder.decode(-956221609143247L))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    override fun onFinishInflate()
    {
        super.onFinishInflate()
        post {
            thumb = ShapeDrawable(shape).apply {
                paint.set(orangePaint)
                // This runs inside post, after layout, so height is measured. The thumb is a
                // square whose side equals the bar's height.
                intrinsicHeight = height
                intrinsicWidth = height
            }
        }
    }

    var delta: Float? = null

    override fun onTouchEvent(event: MotionEvent): Boolean
    {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // ACTION_DOWN is not passed to the SeekBar here; only the synthesized moves below
                // reach it.
                vp?.beginFakeDrag()
            }
            MotionEvent.ACTION_MOVE -> {
                if (delta == null)
                    // For example, a first move at x 100 with the thumb's right edge at 60 gives
                    // delta 48. A later move at 150 then reaches the SeekBar as x 102.
                    delta = event.x - thumb.bounds.right + 8
                else {
                    val time = SystemClock.uptimeMillis()
                    // A fresh move event carries the shifted x and the original y.
                    super.onTouchEvent(
                        MotionEvent.obtain(
                            time,
                            SystemClock.uptimeMillis(),
                            MotionEvent.ACTION_MOVE,
                            event.x - delta!!,
                            event.y,
                            0
                        )
                    )
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                super.onTouchEvent(event)
                // Resetting delta lets the next gesture record a new offset on its first move.
                delta = null
                vp?.endFakeDrag()
            }
            MotionEvent.ACTION_UP -> {
                delta = null
                //ViewPager2 sam dovršava skrol na najbližu stranicu
                vp?.endFakeDrag()
            }
        }
        // Returning true for every action keeps this view receiving the whole gesture.
        return true
    }
}
