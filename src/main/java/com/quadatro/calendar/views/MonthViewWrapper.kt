package com.quadatro.calendar.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.helpers.EventDay

/**
 * One month of the task calendar: a 7-column grid of day cells over a background view that marks
 * the days with events. The adapter sets [days], measures the cell size and adds the day views;
 * a tap or long press on a cell reports its day.
 */
class MonthViewWrapper(context: Context) : FrameLayout(context) {

    var onDayClickListener: ((EventDay) -> Unit)? = null
    var onDayLongPressListener: ((EventDay) -> Unit)? = null
    var days: ArrayList<EventDay> = ArrayList()
    var dayWidth = 0f
    var dayHeight = 0f

    /** The background of the grid: a dot under each day that has events. */
    val monthView = MonthView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    private val dayViews = ArrayList<View>()

    /** Cell size from the wrapper's size: 7 columns, as many rows as the days need (6 at most). */
    fun measureSizes() {
        val rows = ((days.size + 6) / 7).coerceIn(1, 6)
        dayWidth = width / 7f
        dayHeight = height / rows.toFloat()
    }

    fun clearViews() {
        dayViews.forEach { removeView(it) }
        dayViews.clear()
    }

    fun addDayViews() {
        clearViews()
        days.forEachIndexed { index, day ->
            val cell = TextView(context).apply {
                text = day.label
                gravity = Gravity.CENTER
                setTextColor(if (day.isWeekend) Color.RED else Color.BLACK)
                if (day.isSelected) setBackgroundColor(Color.LTGRAY)
                translationX = index % 7 * dayWidth
                translationY = index / 7 * dayHeight
                setOnClickListener { onDayClickListener?.invoke(day) }
                setOnLongClickListener { onDayLongPressListener?.invoke(day); true }
            }
            dayViews += cell
            addView(cell, LayoutParams(dayWidth.toInt(), dayHeight.toInt()))
        }
    }

    // A posted rebuild (UiTaskRunnable kind 1): while [isLocked] nothing changes; otherwise the
    // [pendingItems] replace the shown days, the cells are built again and [listener] hears of it.
    var isLocked = false
    var pendingItems: List<EventDay> = emptyList()
    var listener: ItemsListener = ItemsListener { }

    fun interface ItemsListener {
        fun onItemsChanged(items: List<EventDay>)
    }

    fun resetViews() {
        clearViews()
        days = ArrayList(pendingItems)
        measureSizes()
    }

    fun buildViews() {
        addDayViews()
        monthView.updateDays(days)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (days.isNotEmpty() && dayViews.isEmpty()) post {
            measureSizes()
            addDayViews()
        }
    }

    class MonthView(context: Context) : View(context) {
        private var days: List<EventDay> = emptyList()
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLUE }

        fun updateDays(days: List<EventDay>) {
            this.days = days
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            if (days.isEmpty()) return
            val rows = ((days.size + 6) / 7).coerceIn(1, 6)
            val w = width / 7f
            val h = height / rows.toFloat()
            days.forEachIndexed { index, day ->
                if (day.eventCount > 0) {
                    canvas.drawCircle(index % 7 * w + w / 2, index / 7 * h + h * 0.85f, h * 0.06f, paint)
                }
            }
        }
    }
}
