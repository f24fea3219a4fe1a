/*
 * Marks a SmallPlayerControllView as collapsed once its collapse animation ends; start, repeat and
 * cancel events are ignored.
 */
package app.media.listener

import android.animation.Animator
import com.quadatro.feature_media.presentation.widget.SmallPlayerControllView

class CollapseListener(
    private val view: SmallPlayerControllView
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // Until the animation ends, expanded keeps its earlier value.
        view.expanded = false
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
