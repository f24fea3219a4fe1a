package com.quadatro.uikit.motionlayout

import android.animation.Animator

/**
 * Attached to settleAnimator, but it clears listeners on expandAnimator.
 */
class AnimationCleanupListener(
    private val motionLayout: CustomMotionLayout
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        // Opzionale: codice da eseguire all'inizio
    }

    /**
     * Drops every listener on expandAnimator, including the ones queued by onGestureEnd.
     */
    override fun onAnimationEnd(animation: Animator) {
        // Rimuove tutti i listener
        motionLayout.expandAnimator.removeAllListeners()
    }

    override fun onAnimationCancel(animation: Animator) {
        // Opzionale: gestire la cancellazione
    }

    override fun onAnimationRepeat(animation: Animator) {
        // Opzionale: gestire la ripetizione
    }
}
