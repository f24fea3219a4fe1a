package com.quadatro.calendar.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A small month cell view; its update is posted and runs as a redraw. */
class SmallMonthView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    companion object {
        /** The posted update: the view draws itself again. */
        @JvmStatic
        fun runPostedUpdate(view: SmallMonthView) = view.invalidate()
    }
}
