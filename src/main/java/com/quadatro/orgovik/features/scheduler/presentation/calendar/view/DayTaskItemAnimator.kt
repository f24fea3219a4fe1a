package com.quadatro.orgovik.features.scheduler.presentation.calendar.view

import android.view.animation.OvershootInterpolator
import androidx.recyclerview.widget.RecyclerView

/**
 * Passes the overshoot interpolator to the base class. The overrides return a quarter of the add
 * and remove durations.
 */
class DayTaskItemAnimator(interpolator: OvershootInterpolator) : hi.e(interpolator) {

    // Delays are a quarter of the add and remove durations
    override fun y(holder: RecyclerView.ViewHolder) = addDuration / 4

    /**
     * Integer division: with the 250 set in the calendar fragment, this gives 62.
     */
    override fun z(holder: RecyclerView.ViewHolder) = removeDuration / 4
}
