/*
 * Runs a short green flash on a view: a 0-to-1 animator of 200 ms played once forward and once in
 * reverse, with frames drawn by TintAnimationListener. The view's tint and background are captured
 * first and restored when the animator ends or is cancelled. A shared set of view hash codes
 * blocks a second flash on a view whose flash is still running.
 */
package com.quadatro.orgovik.features.main.presentation.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View

object ViewTintAnimator {
    // Hash codes of the views whose animation is currently running
    val animatingViews: MutableSet<Int> = mutableSetOf()
    @JvmStatic
    fun animateTint(view: View, scaled: Boolean = true) {
        // A repeat call for a view already flashing is ignored rather than restarted.
        if (animatingViews.contains(view.hashCode())) {
            return
        }

        // Captured before any frame changes them, so the end handlers and the listener's near-zero
        // branch can restore the original look.
        val savedTintList = view.getBackgroundTintList()
        val savedTintMode = view.getBackgroundTintMode()
        val savedBackground = view.getBackground()
        val listener: Animator.AnimatorListener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                animatingViews.add(view.hashCode())
            }

            // Restoring all three undoes both the tint path and the setBackgroundColor path of the
            // listener.
            override fun onAnimationEnd(animation: Animator) {
                view.setBackgroundTintMode(savedTintMode)
                view.setBackgroundTintList(savedTintList)
                view.setBackground(savedBackground)
                animatingViews.remove(view.hashCode())
            }

            override fun onAnimationCancel(animation: Animator) {
                view.setBackgroundTintMode(savedTintMode)
                view.setBackgroundTintList(savedTintList)
                view.setBackground(savedBackground)
                animatingViews.remove(view.id)
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        }

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener(
            TintAnimationListener(
                scaled,
                view,
                savedTintMode,
                savedTintList,
                savedBackground
            )
        )
        animator.addListener(listener)
        animator.setDuration(200)
        // One repeat in REVERSE mode makes the run go 0 to 1 to 0, 400 ms in total.
        animator.setRepeatCount(1)
        animator.setRepeatMode(ValueAnimator.REVERSE)

        val set = AnimatorSet()
        set.playSequentially(animator)
        set.start()
    }
}
