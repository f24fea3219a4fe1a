package com.quadatro.feature_problem.presentation.problemcard.view.adapters

import android.content.Context
import android.util.TypedValue

/** [dp] in pixels of [context]'s display, as the event rows size their padding and corners. */
internal fun dpToPx(context: Context, dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
