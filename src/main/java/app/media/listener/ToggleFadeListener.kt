/*
 * Fades in whichever indicator fits the buffering state, pbBuffering while buffering and
 * miniEqLayout otherwise, and keeps the other at alpha zero.
 */
package app.media.listener

import android.animation.ValueAnimator
import com.quadatro.feature_media.presentation.widget.SmallPlayerControllView

class ToggleFadeListener(private val view: SmallPlayerControllView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        with(view) {
            // buffering is read on every frame, so a state change mid-animation switches which
            // view fades.
            if (buffering) {
                pbBuffering.alpha = animation.animatedValue as Float
                miniEqLayout.alpha = 0f
            } else {
                pbBuffering.alpha = 0f
                miniEqLayout.alpha = animation.animatedValue as Float
            }
        }
    }
}
