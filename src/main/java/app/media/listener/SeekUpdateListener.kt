/*
 * On each frame, sets animatedPosition from the animator's Float value, sets the pbBuffering and
 * miniEqLayout alpha to zero, and invalidates the view.
 */
package app.media.listener

import android.animation.ValueAnimator
import com.quadatro.feature_media.presentation.widget.SmallPlayerControllView

class SeekUpdateListener(private val view: SmallPlayerControllView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        with(view) {
            animatedPosition = (animation.animatedValue as Float).toInt()
            pbBuffering.alpha = 0f
            miniEqLayout.alpha = 0f
            // invalidate makes the next draw use the new position.
            invalidate()
        }
    }
}
