// Stand-in for the number-picker view library (NumberPickerView by Carbs, not on Maven Central) under the short name
// the app's sources extend and call (`wf.a_2`, listener `wf.a_2.a_3`): a vertical picker that shows the selected entry
// between its neighbours; a vertical drag moves the selection row by row, and the scroll listener hears 1 when a drag
// starts and 0 (idle) when it ends.
package wf

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

open class a_2(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, defStyleAttr) {

    /** Scroll-state listener: `a(picker, scrollState)`, 0 = idle, 1 = dragged by touch. */
    interface a_3 {
        fun a(picker: a_2, scrollState: Int)
    }

    var displayedValues: Array<out String?>? = null
        set(values) { field = values; invalidate() }
    var minValue: Int = 0
        set(min) { field = min; value = value }
    var maxValue: Int = 0
        set(max) { field = max; value = value }
    var value: Int = 0
        set(v) { field = v.coerceIn(minValue, maxOf(minValue, maxValue)); invalidate() }

    private var listener: a_3? = null
    private var downY = 0f
    private var downValue = 0
    private val density = context.resources.displayMetrics.density
    private val rowHeight = 40 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 18 * density; textAlign = Paint.Align.CENTER }

    fun setOnScrollListener(listener: a_3?) { this.listener = listener }

    fun scrollToValue(value: Int) { this.value = value }

    private fun label(v: Int): String = displayedValues?.getOrNull(v - minValue) ?: v.toString()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((rowHeight * 3).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val centre = height / 2f - (paint.descent() + paint.ascent()) / 2
        for (offset in -1..1) {
            val v = value + offset
            if (v < minValue || v > maxValue) continue
            paint.color = if (offset == 0) Color.BLACK else Color.GRAY
            canvas.drawText(label(v), width / 2f, centre + offset * rowHeight, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> { downY = event.y; downValue = value; listener?.a(this, 1) }
            MotionEvent.ACTION_MOVE -> value = downValue + ((downY - event.y) / rowHeight).toInt()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                value = downValue + ((downY - event.y) / rowHeight).toInt()
                listener?.a(this, 0)
            }
        }
        return true
    }
}
