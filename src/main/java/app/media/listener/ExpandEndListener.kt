/*
 * Finishes the first expand stage of a SmallPlayerControllView: it marks the view expanded, starts
 * or stops the equalizer bars by buffering state, then starts expandAnimator2.
 */
package app.media.listener

import android.animation.Animator
import com.quadatro.feature_media.presentation.widget.SmallPlayerControllView

class ExpandEndListener(
    private val view: SmallPlayerControllView
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        view.expanded = true
        with(view) {
            // While buffering, the bars stay stopped, so they only move when playback is not
            // buffering.
            if (!buffering) {
                miniEqView.startBars()
            } else {
                miniEqView.stopBars()
            }
            expandAnimator2.start()
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
