/*
 * Blends a comment row's text, date and author colors from badge green to the primary text color
 * while a ValueAnimator runs, reading both colors from the adapter's context on every frame.
 */
package com.quadatro.orgovik.features.taskcards.presentation.view.adapters

import android.animation.ValueAnimator

import androidx.core.graphics.ColorUtils

import com.quadatro.orgovik.R

class ColorAnimationListener(
        val adapter: CommentsAdapter,
        val holder: CommentsAdapter.CommentViewHolder
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val startColor =
                adapter.context.getColor(R.color.badge_green)
        val endColor =
                adapter.context.getColor(R.color.primary_text)
        // The animated value must be a Float or the cast throws; 0 gives pure green, 1 the primary
        // text color, 0.5 an even mix of the two ARGB values.
        val percent = animator.animatedValue as Float
        val colorTransition = ColorUtils.blendARGB(startColor, endColor, percent)
        holder.textView.setTextColor(colorTransition)
        holder.dateView.setTextColor(colorTransition)
        holder.authorView.setTextColor(colorTransition)
    }
}
