/*
 * On each animation frame, copies the animator's Float value into the view's animatedPosition,
 * hides pbBuffering and miniEqLayout, and redraws the view.
 */
package app.media.listener

import android.animation.ValueAnimator
import com.quadatro.feature_media.presentation.widget.SmallPlayerControllView

class ProgressUpdateListener(private val view: SmallPlayerControllView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        with(view) {
            // toInt drops the fraction, so 12.9f becomes 12.
            animatedPosition = (animation.animatedValue as Float).toInt()
            pbBuffering.alpha = 0f
            miniEqLayout.alpha = 0f
            invalidate()
        }
    }
}
