/*
 * Drives a task name's colour animation: on each frame it blends badge green into the primary text
 * colour by the animator's Float value, so 0 gives pure green, 1 the pure text colour and 0.5 an
 * even mix.
 */
package com.quadatro.orgovik.features.tasklist.presentation.adapters

import android.animation.ValueAnimator
import androidx.core.graphics.ColorUtils
import com.quadatro.orgovik.R

class BadgeColorListener(
    private val holder: TaskListAdapter.TaskViewHolder,
    private val adapter: TaskListAdapter,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        holder.nameView.setTextColor(
            ColorUtils.blendARGB(
                adapter.context.getColor(R.color.badge_green),
                adapter.context.getColor(R.color.primary_text),
                valueAnimator.animatedValue as Float,
            ),
        )
    }
}
