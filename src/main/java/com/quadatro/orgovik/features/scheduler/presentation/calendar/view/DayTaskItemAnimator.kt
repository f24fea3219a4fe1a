/*
 * Item animator for the day list that delays each add and remove animation by a quarter of its
 * duration, on top of the interpolator passed to the base class.
 */
package com.quadatro.orgovik.features.scheduler.presentation.calendar.view

import android.view.animation.OvershootInterpolator
import androidx.recyclerview.widget.RecyclerView
import animators.InterpolatedItemAnimator

class DayTaskItemAnimator(interpolator: OvershootInterpolator) : InterpolatedItemAnimator(interpolator) {

    // Delays are a quarter of the add and remove durations
    override fun getAddDelay(holder: RecyclerView.ViewHolder?) = addDuration / 4

    override fun getRemoveDelay(holder: RecyclerView.ViewHolder?) = removeDuration / 4
}
