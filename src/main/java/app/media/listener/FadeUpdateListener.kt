/*
 * Fades the pbBuffering and miniEqLayout views of a SmallPlayerControllView downward as a Float
 * ValueAnimator runs.
 */
package app.media.listener

import android.animation.ValueAnimator
import com.quadatro.feature_media.presentation.widget.SmallPlayerControllView

class FadeUpdateListener(private val view: SmallPlayerControllView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        with(view) {
            // Alpha is only ever lowered towards the animated value, never raised.
            if (pbBuffering.alpha > animation.animatedValue as Float)
                pbBuffering.alpha = animation.animatedValue as Float
            if (miniEqLayout.alpha > animation.animatedValue as Float)
                miniEqLayout.alpha = animation.animatedValue as Float
        }
    }
}
