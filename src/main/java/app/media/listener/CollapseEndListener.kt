/*
 * Runs when the first collapse animation of a SmallPlayerControllView finishes, and hands over to
 * collapseAnimator2.
 */
package app.media.listener

import android.animation.Animator
import com.quadatro.feature_media.presentation.widget.SmallPlayerControllView

class CollapseEndListener(private val view: SmallPlayerControllView) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // The equalizer bars are stopped before the follow-up animator starts.
        view.miniEqView.stopBars()
        view.collapseAnimator2.start()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
